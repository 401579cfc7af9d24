// Stand-in for the face-verification SDK's network callback: a type only.
package com.dtf.face.network;

public interface APICallback {
}
