/*
 * Checks that the payload helpers in Tools and the lower-level AESHelper agree with each other. An
 * object encrypted by Tools decrypts with AESHelper to exactly its Gson JSON. Encrypted endpoint
 * names stay usable as a single URL path segment. Replies encrypted by AESHelper decode through
 * Tools only with the same key. Both sides turn strings into bytes as UTF-8, so the key's UTF-8
 * bytes are the key material.
 */
package com.selrovik.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.selrovik.api.models.User;
import com.selrovik.application.AppMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/**
 * The payload crypto of the protocol, through Tools as the presenters call it.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoTest {
    private static final String KEY = "session-key-from-the-token-cookie";

    @Test
    public void encryptedRequestDecryptsToTheSameObject() throws Exception {
        User user = new User();
        user.setUserName("amina@example.com");
        user.setPassword("Sunrise2024");
        user.setAppTypeId(3);

        // Tools takes the key and returns the cipher as strings, while AESHelper works on bytes,
        // so both sides convert with UTF-8.
        String cipher = Tools.encryptObject(KEY, User.class, user);
        String json = new String(AESHelper.decrypt(KEY.getBytes(StandardCharsets.UTF_8), cipher.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        User back = AppMain.getGson().fromJson(json, User.class);
        assertEquals("amina@example.com", back.getUserName());
        assertEquals("Sunrise2024", back.getPassword());
        // Matching Gson's own output shows the cipher holds exactly the object's JSON, field order
        // included.
        assertEquals(AppMain.getGson().toJson(user), json);
    }

    @Test
    public void encryptedEndpointNameIsOnePathSegment() {
        // Repeated fifty times because one pass could miss a character that only some cipher texts
        // contain.
        for (int i = 0; i < 50; i++) {
            String path = Tools.encryptValue("KwYCDAEEexBVFoAwQLhIIUg", "loginotpverification");
            // A slash would split the path, and plus and newline are what standard Base64 and its
            // line wrapping produce; the path itself is the failure message.
            assertFalse(path, path.contains("/") || path.contains("+") || path.contains("\n"));
        }
    }

    @Test
    public void repliesDecryptWithTheKeyFirstAndOnlyWithTheRightKey() throws Exception {
        String payload = new String(AESHelper.encrypt(KEY.getBytes(StandardCharsets.UTF_8),
                "{\"result\":[{\"userName\":\"first\"},{\"userName\":\"second\"}]}".getBytes(StandardCharsets.UTF_8)));

        // decryptObject returns the first element of the result array, while decryptArrayObject
        // returns the whole list.
        assertEquals("first", Tools.decryptObject(KEY, User.class, payload).getUserName());
        assertEquals("second", Tools.decryptArrayObject(KEY, User.class, payload).get(1).getUserName());
        // A wrong key gives null from decryptObject and an empty list from decryptArrayObject, not
        // an exception.
        assertNull(Tools.decryptObject("another-key", User.class, payload));
        assertEquals(0, Tools.decryptArrayObject("another-key", User.class, payload).size());
    }
}
