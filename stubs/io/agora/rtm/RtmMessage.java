// Stand-in for Agora RTM 1.x io.agora.rtm.RtmMessage: used as a type only (the stand-in sends no peer messages).
package io.agora.rtm;

public class RtmMessage {
}
