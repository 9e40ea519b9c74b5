package com.peltavel.water.client.data.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class UserAccountJMTest {

    @Test
    public void accountIsReadAndWrittenWithServerNames() {
        String json = "{\"status\":1,\"message\":\"ok\",\"userId\":\"u1\",\"name\":\"Sara\",\"lastName\":\"Karimi\","
                + "\"token\":\"token-sara\",\"phoneNumber\":\"09121234567\"}";

        UserAccountJM account = new Gson().fromJson(json, UserAccountJM.class);

        assertEquals(1, account.getStatus());
        assertEquals("u1", account.getId());
        assertEquals("Karimi", account.getLastName());
        assertEquals("09121234567", account.getMobile());
        assertTrue(account.isAuthenticated());
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(new Gson().toJson(account)));

        account.setToken("");
        assertFalse(account.isAuthenticated());
        JsonObject empty = JsonParser.parseString(new Gson().toJson(new UserAccountJM())).getAsJsonObject();
        assertFalse(empty.has("token"));
    }
}
