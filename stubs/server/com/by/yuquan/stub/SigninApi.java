/*
 * Part of the API stand-in (see ApiServer): daily sign-in. Each user's credits, last sign-in day
 * and run of days in a row are kept in "signins"; the task lists say which tasks are done.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

class SigninApi {

    static void register(ApiServer s) {
        s.route("/api/message/getTaskMessage", form -> {
            JsonObject user = s.user(form);
            JsonObject state = state(s, user);
            JsonObject tasks = s.data().getAsJsonObject("tasks");
            JsonObject info = new JsonObject();
            boolean signed = day(0).equals(ApiServer.string(state, "last"));
            boolean running = signed || day(1).equals(ApiServer.string(state, "last"));
            info.addProperty("isSign", signed ? "1" : "0");
            info.addProperty("isNum", running ? ApiServer.string(state, "isNum") : "0");
            info.addProperty("day", ApiServer.string(tasks, "day"));
            info.addProperty("dayPrice", ApiServer.string(tasks, "dayPrice"));
            info.addProperty("info", ApiServer.string(tasks, "info"));
            info.add("everyday", taskList(s, tasks, "everyday", user, signed));
            info.add("sprog", taskList(s, tasks, "sprog", user, signed));
            JsonObject credit = new JsonObject();
            credit.addProperty("credit1", ApiServer.string(state, "credit1"));
            JsonObject answer = new JsonObject();
            answer.add("user", credit);
            answer.add("info", info);
            return answer;
        });
        s.route("/api/message/singinTask", form -> {
            JsonObject state = state(s, s.user(form));
            String last = ApiServer.string(state, "last");
            if (day(0).equals(last)) {
                throw new ApiServer.ApiError("1", "今天已签到");
            }
            JsonObject tasks = s.data().getAsJsonObject("tasks");
            int days = day(1).equals(last) ? Integer.parseInt(ApiServer.string(state, "isNum")) + 1 : 1;
            int credit = Integer.parseInt(ApiServer.string(state, "credit1")) + Integer.parseInt(ApiServer.string(tasks, "credit"));
            if (days % Integer.parseInt(ApiServer.string(tasks, "day")) == 0) {
                credit += Integer.parseInt(ApiServer.string(tasks, "dayPrice"));
            }
            state.addProperty("credit1", String.valueOf(credit));
            state.addProperty("isNum", String.valueOf(days));
            state.addProperty("last", day(0));
            return state;
        });
    }

    /** The date so many days ago, as "yyyy-MM-dd". */
    private static String day(int ago) {
        return LocalDate.now().minusDays(ago).toString();
    }

    /** The user's sign-in record, made (no credits, never signed) at first use. */
    private static JsonObject state(ApiServer s, JsonObject user) {
        JsonObject all = s.data().getAsJsonObject("signins");
        String id = ApiServer.string(user, "id");
        if (!all.has(id)) {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("credit1", "0");
            fresh.addProperty("last", "");
            fresh.addProperty("isNum", "0");
            all.add(id, fresh);
        }
        return all.getAsJsonObject(id);
    }

    /** The tasks as the app reads them: keyed "1".."n", each with status "1" when done. */
    private static JsonObject taskList(ApiServer s, JsonObject tasks, String name, JsonObject user, boolean signed) {
        JsonObject list = new JsonObject();
        for (JsonElement element : tasks.getAsJsonArray(name)) {
            JsonObject task = element.getAsJsonObject().deepCopy();
            String type = ApiServer.string(task, "type");
            boolean done = "sign".equals(type) ? signed
                    : "invite".equals(type) ? FansApi.direct(s, user).size() > 0
                    : !ApiServer.string(user, type).isEmpty();
            task.addProperty("status", done ? "1" : "0");
            list.add(String.valueOf(list.size() + 1), task);
        }
        return list;
    }
}
