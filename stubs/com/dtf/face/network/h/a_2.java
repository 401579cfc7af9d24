// Stand-in for the face-verification SDK's validate parameters, under the name the code uses.
package com.dtf.face.network.h;

public class a_2 {
    private boolean ossError;

    public void setOssError(boolean ossError) {
        this.ossError = ossError;
    }
}
