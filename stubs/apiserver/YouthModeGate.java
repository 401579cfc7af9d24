// Part of the API server stand-in (see ApiServer): youth (teen) mode. A user whose youth_mode is 1
// gets code 500001 from the paid features, top-up and the host application, from whichever screen asks.
package apiserver;

import apiserver.ApiServer.ApiError;
import com.galnobex.app.base.api.ApiUrls;

import java.net.URI;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class YouthModeGate {

    private static final Set<String> GATED = Stream.of(
            com.galnobex.app.base.config.ApiUrls.VOICE_CALL, com.galnobex.app.base.config.ApiUrls.VIDEO_CALL,
            com.galnobex.app.base.config.ApiUrls.ACCOST_CHAT, ApiUrls.USER_APPLY_HOST,
            com.galnobex.app.base.config.ApiUrls.PAY_ORDER)
            .map(u -> URI.create(u).getPath()).collect(Collectors.toSet());

    static void check(String path, Store.User user) throws ApiError {
        if (user != null && user.youth_mode == 1 && GATED.contains(path)) {
            throw new ApiError(500001, "青少年模式下该功能不可用");
        }
    }
}
