/*
 * Process-wide singleton map from a sequence number to its token, safe for concurrent puts and
 * gets.
 */
package app.service2;

import com.tencent.weldaria.data.TokenInfo;

import java.util.concurrent.ConcurrentHashMap;

public class TokenCache {
    public static TokenCache instance = new TokenCache();
    public ConcurrentHashMap<Long, TokenInfo> tokens = new ConcurrentHashMap<>();

    public static TokenCache getInstance() {
        return instance;
    }

    public void putToken(long seq, TokenInfo token) {
        // ConcurrentHashMap rejects null values, so a null token is dropped and getToken then
        // returns null for that seq.
        if (token == null) {
            return;
        }

        tokens.put(Long.valueOf(seq), token);
    }

    public TokenInfo getToken(long seq) {
        return tokens.get(Long.valueOf(seq));
    }
}
