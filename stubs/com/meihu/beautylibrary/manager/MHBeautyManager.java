// Stand-in for the MeiHu beauty SDK (GL/native renderer): frames pass through unchanged, so render26
// returns the input texture id.
package com.meihu.beautylibrary.manager;

public class MHBeautyManager {
    public int render26(int textureId, int width, int height, int rotation) {
        return textureId;
    }
}
