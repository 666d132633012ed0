/*
 * Stand-in for the rewards server (the real one can't be had): a small working replacement on the JDK's HTTP
 * server. Accounts live in memory; each answer is computed from the form-encoded POST and the stored accounts.
 */
package rewardsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RewardsServer {

    public static final int ACTIVE = 0;
    public static final int BLOCKED = 1;

    private static class Account {
        long id;
        String username;
        String email;
        String password;
        int state;
        String accessToken = "";
        int balance;
    }

    private interface Endpoint {
        String answer(Map<String, String> form) throws JSONException;
    }

    private final HttpServer server;
    private final List<Account> accounts = new ArrayList<Account>();
    private final SecureRandom random = new SecureRandom();

    private RewardsServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 at the port, or at a free one for 0. */
    public static RewardsServer start(int port) throws IOException {
        RewardsServer rewards = new RewardsServer(
                HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        rewards.serve("get/login.php", rewards::login);
        rewards.serve("get/authorize.php", rewards::authorize);
        rewards.serve("get/signup.php", rewards::signup);
        rewards.serve("get/recovery.php", rewards::recover);
        rewards.serve("get/award.php", rewards::award);
        rewards.server.start();
        return rewards;
    }

    /** The server's address, with a slash at its end, as the app's base URL wants it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addAccount(String username, String email, String password, int state) {
        Account account = new Account();
        account.id = accounts.size() + 1;
        account.username = username;
        account.email = email;
        account.password = password;
        account.state = state;
        accounts.add(account);
    }

    /** The points of an account, or -1 when there is none of that name. */
    public synchronized int balance(String username) {
        Account account = find("username", username);
        return account == null ? -1 : account.balance;
    }

    private synchronized String login(Map<String, String> form) throws JSONException {
        Account account = find("username", form.get("username"));
        if (account == null || !account.password.equals(form.get("password"))) {
            return refusal("Wrong username or password");
        }
        account.accessToken = Long.toHexString(random.nextLong());
        return answerAccount(account);
    }

    private synchronized String authorize(Map<String, String> form) throws JSONException {
        Account account = find("accountId", form.get("accountId"));
        if (account == null || account.accessToken.isEmpty() || !account.accessToken.equals(form.get("accessToken"))) {
            return refusal("Not authorized");
        }
        return answerAccount(account);
    }

    private synchronized String signup(Map<String, String> form) throws JSONException {
        if (find("username", form.get("username")) != null) {
            return refusal("That username is taken");
        }
        if (find("email", form.get("email")) != null) {
            return refusal("That email is taken");
        }
        addAccount(form.get("username"), form.get("email"), form.get("password"), ACTIVE);
        return login(form);
    }

    private synchronized String recover(Map<String, String> form) throws JSONException {
        Account account = find("email", form.get("email"));
        if (account == null) {
            return refusal("No account has that email");
        }
        return new JSONObject().put("error", false)
                .put("message", "Password reset sent to " + account.email).toString();
    }

    private synchronized String award(Map<String, String> form) {
        Account account = find("username", form.get("username"));
        if (account == null) {
            return "Refused: no account is named " + form.get("username");
        }
        int points = Integer.parseInt(form.get("points"));
        account.balance += points;
        return points + " points added. Balance: " + account.balance;
    }

    private Account find(String field, String value) {
        for (Account account : accounts) {
            String stored = field.equals("username") ? account.username
                    : field.equals("email") ? account.email : Long.toString(account.id);
            if (Objects.equals(stored, value)) {
                return account;
            }
        }
        return null;
    }

    private static String answerAccount(Account account) throws JSONException {
        return new JSONObject().put("error", false).put("accountId", account.id)
                .put("accessToken", account.accessToken).put("username", account.username)
                .put("state", account.state).toString();
    }

    private static String refusal(String message) throws JSONException {
        return new JSONObject().put("error", true).put("message", message).toString();
    }

    private void serve(String path, Endpoint endpoint) {
        server.createContext("/" + path, exchange -> {
            int status = 200;
            String body;
            try {
                body = endpoint.answer(readForm(exchange));
            } catch (RuntimeException | JSONException e) {
                status = 400;
                body = "Bad request: " + e;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
