/*
 * Unwraps a server response body. A code other than "0" becomes a ServerException, and empty data
 * becomes an empty string. Otherwise the response count is stored in Constant.LIST_COUNT, the data
 * is handed to UpdateManager under the tag given at construction, and then the data is returned. A
 * separate helper decrypts AES/CBC/PKCS5Padding bytes into a UTF-8 string.
 */
package com.dratato.stampbusiness.http.function;

import com.dratato.stampbusiness.config.Constant;
import com.dratato.stampbusiness.database.UpdateManager;
import com.dratato.stampbusiness.http.exception.ServerException;
import com.dratato.stampbusiness.http.retrofit.HttpResponseBody;
import com.dratato.stampbusiness.utils.Common;

import io.reactivex.functions.Function;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ServerResultFunction implements Function<HttpResponseBody, Object> {

    private final String ALGORITHM = "AES/CBC/PKCS5Padding";
    /**
     * The tag is set once in the constructor and passed to UpdateManager with each non-empty
     * payload.
     */
    private String mTag;

    public ServerResultFunction(String tag) {
        mTag = tag;
    }

    public Object apply(HttpResponseBody model) throws Exception {

        if (!model.getCode().equals("0")) {
            throw new ServerException(model.getCode(), model.getMsg());
        } else {
            if (Common.empty(model.getData())) {
                return "";
            } else {
                // The count goes into shared static state before the local update, so
                // Constant.LIST_COUNT holds the value from the most recent non-empty response.
                Constant.LIST_COUNT = model.getCount();
                UpdateManager.newUpdateManager().updateLocalDataBefore(model.getData(), mTag);
                return model.getData();
            }
        }
    }

    /**
     * @param cipherText 需要解密的密文数据
     * @param key        密钥
     * @param iv         初始化向量
     * @throws Exception
     * @Description: AES/CBC/PKCS5Padding解密算法
     */

    public String AES_cbc_decrypt(byte[] cipherText, byte[] key
            , byte[] iv) throws Exception {

        // Cipher.init rejects a key that is not 16, 24 or 32 bytes or an IV that is not 16 bytes,
        // and doFinal throws on bad padding.
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
        return new String(cipher.doFinal(cipherText), Charset.forName("UTF8"));

    }
}
