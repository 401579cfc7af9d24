/*
 * Shared static values for placing calls: keys for call parameters, call type codes, mode numbers,
 * a busy status string and user-facing tip texts. The fields are not final, so any code can
 * reassign them at run time.
 */
package com.galnobex.app.call;

public class CallConstants {

        /***************************************************拨打参数key******************************************************************/
        public static String imAccountKey="im_account";
        public static String nickNameKey="nick_name";
        public static String avatarKey="avatar";
        public static String chatUserIdKey="chat_user_id";
        public static String callTypeKey="call_type";
        public static String callFromKey="call_from";
        public static String minuteCoinKey="minute_coin";
        public static String userCouponKey="isUserCoupon";//是否使用通话券
        public static String callSupportFaceKey="call_support_face";//通话是否支持靓颜
        public static String checkBreakKey="check_break";
        /*****************************************************************************************************/

        public static int defaultCode;

        /**
         * CallSession.getCallType reduces these codes to 0 and 1, so voice gives 0 and video (100)
         * gives 1.
         */
        public static int soundCallType=0;//语音
        public static int videoCallType=100;//视频


        public static int limitValue=100;
        public static int pendingCount=0;

        public static int modeOne=1;
        public static int modeTwo=2;
        public static int modeThree=3;

        public static String busyStatus="busy";//忙
        /**
         * Prompts for missing microphone permission, or for missing microphone and camera
         * permission. The next group reports a failure to start, cancel or end a call.
         */
        public static String micPermissionTip="请先打开麦克风权限哦~";
        public static String micCameraPermissionTip="请先打开麦克风和相机权限哦~";

        public static String startCallFailTip="发起通话失败,请重试";
        public static String cancelCallFailTip="取消通话失败,请重试";
        public static String endCallFailTip="结束通话失败,请重试";

        public static String initFailTip="初始化失败,请重试";

}
