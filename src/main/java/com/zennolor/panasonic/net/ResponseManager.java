/*
 * Decides whether a backend response means success. It needs a non-null message equal to 成功 and a
 * non-null code equal to 0000.
 */
package com.zennolor.panasonic.net;

import com.google.common.base.Optional;
import com.zennolor.panasonic.net.response.PanasonicResponse;

public class ResponseManager {
    /**
     * 回應結果
     * @param response 後端回傳資料
     * @return 正確的回應,回應代碼0000
     */
    public static boolean isResponse(PanasonicResponse response){
        // The response itself must not be null, because getMessage is called on it directly.
        Optional<String> message = Optional.fromNullable(response.getMessage());
        Optional<String> code = Optional.fromNullable(response.getCode());
        if(message.isPresent() && code.isPresent()){
            // Both must match; code 0000 with any other message still returns false.
            if(message.get().equals("成功" ) && code.get().equals("0000")){
                return true;
            }
        }
        return false;
    }
}
