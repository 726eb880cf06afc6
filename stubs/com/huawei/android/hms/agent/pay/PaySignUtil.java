// Stand-in for the HMS SDK, which no registry here serves: just enough for MyPay to run.
package com.huawei.android.hms.agent.pay;

import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

/**
 * SHA256withRSA over an object's fields as sorted key=value pairs, the sign itself left out.
 * Keys and signatures are Base64: PKCS#8 private keys, X.509 public keys.
 */
public class PaySignUtil {
    public static String calculateSignString(PayReq req, String priKey) {
        return sign(req, priKey);
    }

    public static String calculateSignString(OrderRequest req, String priKey) {
        return sign(req, priKey);
    }

    public static boolean checkSign(PayResultInfo info, String pubKey) {
        return verify(info, info.sign, pubKey);
    }

    public static boolean checkSign(OrderResult result, String pubKey) {
        return verify(result, result.sign, pubKey);
    }

    /** Returns null when the key can't be read. */
    public static String sign(Object obj, String priKey) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(priKey))));
            signature.update(content(obj));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean verify(Object obj, String sign, String pubKey) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(pubKey))));
            signature.update(content(obj));
            return signature.verify(Base64.getDecoder().decode(sign));
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] content(Object obj) throws IllegalAccessException {
        Map<String, Object> fields = new TreeMap<>();
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || field.getName().equals("sign")) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(obj);
            if (value != null) {
                fields.put(field.getName(), value);
            }
        }
        StringJoiner joiner = new StringJoiner("&");
        fields.forEach((key, value) -> joiner.add(key + "=" + value));
        return joiner.toString().getBytes(StandardCharsets.UTF_8);
    }
}
