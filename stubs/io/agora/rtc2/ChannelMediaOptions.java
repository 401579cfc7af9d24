// Stand-in for Agora RTC 4.x io.agora.rtc2.ChannelMediaOptions (options of joinChannel).
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer clientRoleType;
    public Integer channelProfile;
}
