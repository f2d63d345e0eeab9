// Part of the replacement backend (see Backend): the users, held in memory.
package com.quaralix.jiajiaclient.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    private final AtomicLong ids = new AtomicLong(1000);
    final Map<String, User> usersByPhone = new ConcurrentHashMap<>();

    /** A new id, unique on this server. */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The user of this phone, made on first use (an SMS login registers a new phone). */
    User userOf(String phone) {
        return usersByPhone.computeIfAbsent(phone, p -> new User(nextId(), p));
    }

    User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User user : usersByPhone.values()) {
            if (token.equals(user.token)) return user;
        }
        return null;
    }

    public User byPhone(String phone) {
        return usersByPhone.get(phone);
    }

    public static class User {
        public final String id;
        public String phone;
        public String password;
        public String token;
        public int recordingConsent;
        /** The URL of the avatar; "" until one is uploaded. */
        public String photo = "";
        /** Home and company address, in LoginVerificationBean.UserAddress's keys; null when not set. */
        public JSONObject home;
        public JSONObject company;

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }

        /** A new login token; the old one stops working. */
        String login() {
            token = UUID.randomUUID().toString().replace("-", "");
            return token;
        }
    }
}
