// Stand-in for the face-verification SDK's result codes (each code is its own name).
package face.sdk.core;

public class Constants2 {
    public static class ResultCodes {
        public static final String UPLOAD_ERROR_TYPE_0 = "UPLOAD_ERROR_TYPE_0";
        public static final String UPLOAD_ERROR_TYPE_1 = "UPLOAD_ERROR_TYPE_1";
        public static final String UPLOAD_ERROR_TYPE_2 = "UPLOAD_ERROR_TYPE_2";
        public static final String UPLOAD_ERROR_TYPE_5 = "UPLOAD_ERROR_TYPE_5";
        public static final String UPLOAD_ERROR_TYPE_6 = "UPLOAD_ERROR_TYPE_6";
        public static final String UPLOAD_ERROR_OTHER = "UPLOAD_ERROR_OTHER";
        public static final String INVALID_ACCESS_KEY = "INVALID_ACCESS_KEY";
        public static final String VERIFY_PARAMS_NULL = "VERIFY_PARAMS_NULL";
    }
}
