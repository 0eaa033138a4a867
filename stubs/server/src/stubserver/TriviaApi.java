// Stand-in for the app's backend, for tests and local runs: Hot Trivia (categories, runs graded
// against the stored correct answers, results and the leaderboard).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /api/hottrivia/categories[/{id}], /mytrivia, /leaderboard[/me], /{current|favorites|popular},
 * /{id}, /{id}/take, /{id}/next, /{id}/results[/last|/first]; POST /api/hottrivia/{id}/submit and
 * /api/trivia/vote. A run is one user's pass through a trivia's questions in order; take starts
 * one (422 while one is under way), submit grades the answer to the next question. A run's points
 * are those of its right answers (original_points), doubled when all are right. The leaderboard
 * counts each user's first run of a trivia once completed (retakes do not count), ranked by points,
 * then by the shorter time. The form store (/api/hottrivia/store) is not served: the format of
 * its answers text is unknown.
 */
final class TriviaApi {
    private static final String TYPE = "trivia";

    /** One user's run through a trivia. */
    private static final class Run {
        int id;
        int userId;
        int hotTriviaId;
        Date startedAt;
        Date completedAt;
        /** The chosen answer ids, one per answered question, in question order. */
        List<Integer> answers = new ArrayList<>();
    }

    /** The trivia sections of seed.json. */
    private static final class Seed {
        List<JsonObject> triviaCategories;
        /** Each with its category_id and questions [{..., answers [{id, title, is_true}]}]. */
        List<JsonObject> hotTrivias;
        /** The EmojiDto shown after a right ("correct") and a wrong ("wrong") answer. */
        Map<String, JsonObject> triviaEmojis;
        List<Run> triviaRuns;
    }

    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> trivias = new LinkedHashMap<>();
    private final Map<Integer, Run> runs = new LinkedHashMap<>();
    private Map<String, JsonObject> emojis;

    private TriviaApi() {
    }

    static void register(StubServer server, Store store) throws IOException {
        Seed seed = AreaSeed.read(server, Seed.class);
        TriviaApi api = new TriviaApi();
        AreaSeed.putAll(store, "trivia_category", api.categories, seed.triviaCategories);
        AreaSeed.putAll(store, TYPE, api.trivias, seed.hotTrivias);
        api.emojis = seed.triviaEmojis;
        for (Run run : seed.triviaRuns) {
            api.runs.put(run.id, run);
        }
        server.route("GET", "/api/hottrivia/categories", api::categories);
        server.route("GET", "/api/hottrivia/categories/{id}", api::category);
        server.route("GET", "/api/hottrivia/mytrivia", api::myTrivias);
        server.route("GET", "/api/hottrivia/leaderboard", api::leaderboard);
        server.route("GET", "/api/hottrivia/leaderboard/me", api::leaderboardMe);
        server.route("GET", "/api/hottrivia/current", req -> api.legacyList(req, "current"));
        server.route("GET", "/api/hottrivia/favorites", req -> api.legacyList(req, "favorites"));
        server.route("GET", "/api/hottrivia/popular", req -> api.legacyList(req, "popular"));
        server.route("GET", "/api/hottrivia/{id}", req -> Reply.data(legacyJson(Content.find(req, api.trivias, "trivia"))));
        server.route("GET", "/api/hottrivia/{id}/take", api::take);
        server.route("GET", "/api/hottrivia/{id}/next", api::next);
        server.route("POST", "/api/hottrivia/{id}/submit", api::submit);
        server.route("GET", "/api/hottrivia/{id}/results", api::results);
        server.route("GET", "/api/hottrivia/{id}/results/last", req -> api.result(req, true));
        server.route("GET", "/api/hottrivia/{id}/results/first", req -> api.result(req, false));
        server.route("POST", "/api/trivia/vote", req -> Content.vote(req, TYPE, api.trivias));
    }

    /** HotTriviaCategoryListResponseDto: {"data": [HotTriviaCategoryDto with hottrivias]} by position. */
    private Reply categories(Req req) {
        User caller = Content.caller(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject category : categories.values()) {
            list.add(categoryJson(category, caller));
        }
        list.sort(Comparator.comparingInt(category -> category.get("position").getAsInt()));
        return Reply.data(Content.array(list));
    }

    /** HotTriviaCategoryResponseDto: {"data": HotTriviaCategoryDto with its hottrivias, newest first}. */
    private Reply category(Req req) {
        return Reply.data(categoryJson(Content.find(req, categories, "trivia category"), Content.caller(req)));
    }

    /** MyTriviaListResponseDto: {"data": {"hottrivias": [HotTriviaDto]}} the caller took, latest run first, paged. */
    private Reply myTrivias(Req req) {
        User user = req.user();
        Map<Integer, Run> latest = new LinkedHashMap<>();
        for (Run run : runs.values()) {
            if (run.userId == user.id) {
                latest.put(run.hotTriviaId, run);
            }
        }
        List<Run> taken = new ArrayList<>(latest.values());
        List<JsonObject> list = new ArrayList<>();
        for (Run run : Content.page(req, taken, Comparator.comparing((Run r) -> r.startedAt).thenComparingInt(r -> r.id).reversed())) {
            list.add(triviaJson(trivias.get(run.hotTriviaId), user));
        }
        JsonObject data = new JsonObject();
        data.add("hottrivias", Content.array(list));
        return Reply.data(data);
    }

    /** Starts a run; 422 while the caller's last run is under way. {"data": HotTriviaResultDto}. */
    private Reply take(Req req) {
        User user = req.user();
        JsonObject trivia = Content.find(req, trivias, "trivia");
        Run last = last(user, trivia);
        if (last != null && last.completedAt == null) {
            throw new ApiError(422, "You have already started this trivia.");
        }
        Run run = new Run();
        run.id = runs.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        run.userId = user.id;
        run.hotTriviaId = trivia.get("id").getAsInt();
        run.startedAt = new Date();
        runs.put(run.id, run);
        return Reply.data(resultJson(trivia, run));
    }

    /** HotTriviaDetailsResponseDto: {"data": {"results", "question"}}; no question once the run is completed. */
    private Reply next(Req req) {
        JsonObject trivia = Content.find(req, trivias, "trivia");
        Run run = taken(req.user(), trivia);
        JsonObject data = new JsonObject();
        data.add("results", resultJson(trivia, run));
        if (run.completedAt == null) {
            JsonObject question = questions(trivia).get(run.answers.size()).getAsJsonObject().deepCopy();
            JsonArray answers = new JsonArray();
            for (JsonElement each : question.remove("answers").getAsJsonArray()) {
                JsonObject answer = new JsonObject();
                answer.add("id", each.getAsJsonObject().get("id"));
                answer.add("title", each.getAsJsonObject().get("title"));
                answers.add(answer);
            }
            question.add("question_answers", answers);
            data.add("question", question);
        }
        return Reply.data(data);
    }

    /**
     * Query answer_id, an answer of the run's next question: graded against the stored right
     * answer. HotTriviaAnswerSubmitResponseDto {"data": {"is_true", "completed", "emoji"}}.
     */
    private Reply submit(Req req) {
        JsonObject trivia = Content.find(req, trivias, "trivia");
        Run run = taken(req.user(), trivia);
        if (run.completedAt != null) {
            throw new ApiError(422, "This trivia is completed; take it again to answer.");
        }
        JsonObject question = questions(trivia).get(run.answers.size()).getAsJsonObject();
        JsonObject answer = null;
        for (JsonElement each : question.get("answers").getAsJsonArray()) {
            if (each.getAsJsonObject().get("id").getAsString().equals(req.query().get("answer_id"))) {
                answer = each.getAsJsonObject();
            }
        }
        if (answer == null) {
            throw new ApiError(422, "The selected answer is invalid.");
        }
        run.answers.add(answer.get("id").getAsInt());
        if (run.answers.size() == questions(trivia).size()) {
            run.completedAt = new Date();
        }
        boolean right = answer.has("is_true") && answer.get("is_true").getAsBoolean();
        JsonObject data = new JsonObject();
        data.addProperty("is_true", right);
        data.addProperty("completed", run.completedAt != null);
        data.add("emoji", emojis.get(right ? "correct" : "wrong"));
        return Reply.data(data);
    }

    /**
     * HotTriviaResultResponseDto: {"data": HotTriviaDto} with the results of the caller's last or
     * first run. The same URL is read as MyTriviaResultsResponseDto, so /last also carries its keys
     * (hot_trivia_id, author, retake, count_answer, count_true_answer, result, hottrivia, answers).
     */
    private Reply result(Req req, boolean last) {
        User user = req.user();
        JsonObject trivia = Content.find(req, trivias, "trivia");
        Run run = last ? taken(user, trivia) : runs(user, trivia).get(0);
        JsonObject json = triviaJson(trivia, null);
        json.add("results", resultJson(trivia, run));
        if (last) {
            for (Map.Entry<String, JsonElement> entry : myResultsJson(trivia, run).entrySet()) {
                if (!json.has(entry.getKey())) {
                    json.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return Reply.data(json);
    }

    /** MyTriviaResultsDto of the caller's last run, without the data envelope. */
    private Reply results(Req req) {
        JsonObject trivia = Content.find(req, trivias, "trivia");
        return Reply.json(200, myResultsJson(trivia, taken(req.user(), trivia)));
    }

    /** LeaderListResponseDto: {"data": {"leaders": [LeaderDto {user, rank, points, time}]}}, paged. */
    private Reply leaderboard(Req req) {
        List<JsonObject> leaders = leaders(req);
        JsonObject data = new JsonObject();
        data.add("leaders", Content.array(Content.page(req, leaders, null)));
        return Reply.data(data);
    }

    /** LeaderMeResponseDto: {"data": {"me": LeaderDto}}; rank 0 and no points while the caller has none. */
    private Reply leaderboardMe(Req req) {
        User user = req.user();
        JsonObject me = null;
        for (JsonObject leader : leaders(req)) {
            if (leader.getAsJsonObject("user").get("id").getAsInt() == user.id) {
                me = leader;
            }
        }
        if (me == null) {
            me = leader(req.store, user.id, 0, 0);
            me.addProperty("rank", 0);
        }
        JsonObject data = new JsonObject();
        data.add("me", me);
        return Reply.data(data);
    }

    /** HotTriviaListResponseDto (legacy rest.dto.HotTriviaDto): {"data": {"hottrivias": [...]}}, paged. */
    private Reply legacyList(Req req, String type) {
        User caller = type.equals("favorites") ? req.user() : Content.caller(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject trivia : trivias.values()) {
            if (!type.equals("favorites") || req.store.hasVoted(TYPE, trivia.get("id").getAsInt(), caller)) {
                list.add(trivia);
            }
        }
        Comparator<JsonObject> order = Content.NEWEST;
        if (type.equals("popular")) {
            order = Comparator.comparingLong((JsonObject trivia) -> -runs.values().stream()
                    .filter(run -> run.hotTriviaId == trivia.get("id").getAsInt()).count()).thenComparing(Content.NEWEST);
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject trivia : Content.page(req, list, order)) {
            page.add(legacyJson(trivia));
        }
        JsonObject data = new JsonObject();
        data.add("hottrivias", Content.array(page));
        return Reply.data(data);
    }

    /**
     * The rows of query trivia_id (all trivias without it) and by_period (today, week, month, year:
     * runs completed since the start of the current one), best first, with their ranks.
     */
    private List<JsonObject> leaders(Req req) {
        String triviaId = req.query().get("trivia_id");
        Integer only = triviaId == null || triviaId.isEmpty() ? null
                : Content.find(triviaId, trivias, "trivia").get("id").getAsInt();
        Date since = since(req.query().get("by_period"));
        Map<Integer, int[]> totals = new LinkedHashMap<>();
        Map<String, Boolean> counted = new LinkedHashMap<>();
        for (Run run : runs.values()) {
            // The first run of a user and trivia counts, and only once it is completed.
            if (counted.put(run.userId + ":" + run.hotTriviaId, true) != null || run.completedAt == null
                    || only != null && run.hotTriviaId != only || since != null && run.completedAt.before(since)) {
                continue;
            }
            int[] total = totals.computeIfAbsent(run.userId, id -> new int[2]);
            total[0] += points(trivias.get(run.hotTriviaId), run);
            total[1] += (int) ((run.completedAt.getTime() - run.startedAt.getTime()) / 1000);
        }
        List<JsonObject> leaders = new ArrayList<>();
        for (Map.Entry<Integer, int[]> entry : totals.entrySet()) {
            leaders.add(leader(req.store, entry.getKey(), entry.getValue()[0], entry.getValue()[1]));
        }
        leaders.sort(Comparator.comparingInt((JsonObject leader) -> -leader.get("points").getAsInt())
                .thenComparingInt(leader -> leader.get("time").getAsInt())
                .thenComparingInt(leader -> leader.getAsJsonObject("user").get("id").getAsInt()));
        for (int i = 0; i < leaders.size(); i++) {
            leaders.get(i).addProperty("rank", i + 1);
        }
        return leaders;
    }

    private static JsonObject leader(Store store, int userId, int points, int time) {
        JsonObject leader = new JsonObject();
        leader.add("user", store.authorJson(userId));
        leader.addProperty("points", points);
        leader.addProperty("time", time);
        return leader;
    }

    private static Date since(String period) {
        if (period == null || period.isEmpty()) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        switch (period) {
            case "today": break;
            case "week": calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek()); break;
            case "month": calendar.set(Calendar.DAY_OF_MONTH, 1); break;
            case "year": calendar.set(Calendar.DAY_OF_YEAR, 1); break;
            default: throw new ApiError(422, "The by period must be today, week, month or year.");
        }
        return calendar.getTime();
    }

    /** The user's runs of the trivia, first first; none answers 422. */
    private List<Run> runs(User user, JsonObject trivia) {
        List<Run> list = new ArrayList<>();
        for (Run run : runs.values()) {
            if (run.userId == user.id && run.hotTriviaId == trivia.get("id").getAsInt()) {
                list.add(run);
            }
        }
        if (list.isEmpty()) {
            throw new ApiError(422, "You have not taken this trivia yet.");
        }
        return list;
    }

    private Run taken(User user, JsonObject trivia) {
        List<Run> list = runs(user, trivia);
        return list.get(list.size() - 1);
    }

    /** The user's last run of the trivia, or null (also for no user). */
    private Run last(User user, JsonObject trivia) {
        Run last = null;
        for (Run run : runs.values()) {
            if (user != null && run.userId == user.id && run.hotTriviaId == trivia.get("id").getAsInt()) {
                last = run;
            }
        }
        return last;
    }

    private JsonObject categoryJson(JsonObject category, User caller) {
        JsonObject json = category.deepCopy();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject trivia : trivias.values()) {
            if (trivia.get("category_id").getAsInt() == category.get("id").getAsInt()) {
                list.add(trivia);
            }
        }
        list.sort(Content.NEWEST);
        JsonArray hottrivias = new JsonArray();
        for (JsonObject trivia : list) {
            hottrivias.add(triviaJson(trivia, caller));
        }
        json.add("hottrivias", hottrivias);
        return json;
    }

    /** rest.dto.trivia.HotTriviaDto: id, title, description, image, created_at and the caller's last run as results. */
    private JsonObject triviaJson(JsonObject trivia, User caller) {
        JsonObject json = new JsonObject();
        for (String key : Arrays.asList("id", "title", "description", "image", "created_at")) {
            json.add(key, trivia.get(key));
        }
        Run last = last(caller, trivia);
        if (last != null) {
            json.add("results", resultJson(trivia, last));
        }
        return json;
    }

    /** HotTriviaResultDto of a run; answers holds every question, answered or not. */
    private JsonObject resultJson(JsonObject trivia, Run run) {
        JsonArray answers = new JsonArray();
        int right = 0;
        JsonArray questions = questions(trivia);
        for (int i = 0; i < questions.size(); i++) {
            JsonObject answer = new JsonObject();
            answer.add("title", questions.get(i).getAsJsonObject().get("title"));
            answer.addProperty("is_answered", i < run.answers.size());
            answer.addProperty("is_true", i < run.answers.size() && isRight(questions.get(i).getAsJsonObject(), run.answers.get(i)));
            right += answer.get("is_true").getAsBoolean() ? 1 : 0;
            answers.add(answer);
        }
        int original = original(trivia, run);
        JsonObject json = new JsonObject();
        json.addProperty("id", run.id);
        json.addProperty("completed", run.completedAt != null);
        json.addProperty("count_questions", questions.size());
        json.addProperty("count_answers", run.answers.size());
        json.addProperty("count_true_answers", right);
        json.addProperty("points", points(trivia, run));
        json.addProperty("original_points", original);
        json.addProperty("percent", questions.size() == 0 ? 0 : right * 100 / questions.size());
        json.addProperty("retake", runs.values().stream().anyMatch(other -> other.userId == run.userId
                && other.hotTriviaId == run.hotTriviaId && other.id < run.id));
        if (run.completedAt != null) {
            json.add("completed_at", Json.tree(run.completedAt));
        }
        json.add("answers", answers);
        return json;
    }

    /** MyTriviaResultsDto of a run. */
    private JsonObject myResultsJson(JsonObject trivia, Run run) {
        JsonObject results = resultJson(trivia, run);
        JsonArray answers = new JsonArray();
        for (JsonElement each : results.getAsJsonArray("answers")) {
            JsonObject answer = new JsonObject();
            answer.add("title", each.getAsJsonObject().get("title"));
            answer.add("is_true", each.getAsJsonObject().get("is_true"));
            answers.add(answer);
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", run.id);
        json.addProperty("author", run.userId);
        json.addProperty("hot_trivia_id", run.hotTriviaId);
        json.add("retake", results.get("retake"));
        json.add("created_at", Json.tree(run.startedAt));
        json.add("count_answer", results.get("count_answers"));
        json.add("count_true_answer", results.get("count_true_answers"));
        // A fraction: the statistic screen shows it times 100.
        json.addProperty("result", results.get("percent").getAsInt() / 100.0);
        json.add("hottrivia", legacyJson(trivia));
        json.add("answers", answers);
        return json;
    }

    /** rest.dto.HotTriviaDto: the trivia with its questions, whose answer lists leave out which is right. */
    private static JsonObject legacyJson(JsonObject trivia) {
        JsonObject json = trivia.deepCopy();
        json.remove("category_id");
        JsonArray questions = new JsonArray();
        for (JsonElement each : questions(trivia)) {
            JsonObject question = each.getAsJsonObject().deepCopy();
            JsonArray answers = new JsonArray();
            for (JsonElement answer : question.remove("answers").getAsJsonArray()) {
                JsonObject copy = answer.getAsJsonObject().deepCopy();
                copy.remove("is_true");
                answers.add(copy);
            }
            question.add("answer", answers);
            questions.add(question);
        }
        json.add("questions", questions);
        return json;
    }

    /** The points of the run's right answers. */
    private static int original(JsonObject trivia, Run run) {
        int points = 0;
        JsonArray questions = questions(trivia);
        for (int i = 0; i < run.answers.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            points += isRight(question, run.answers.get(i)) ? question.get("points").getAsInt() : 0;
        }
        return points;
    }

    /** The original points, doubled when every question is answered right. */
    private static int points(JsonObject trivia, Run run) {
        JsonArray questions = questions(trivia);
        boolean allRight = run.answers.size() == questions.size();
        for (int i = 0; i < run.answers.size(); i++) {
            allRight &= isRight(questions.get(i).getAsJsonObject(), run.answers.get(i));
        }
        return original(trivia, run) * (allRight && questions.size() > 0 ? 2 : 1);
    }

    private static boolean isRight(JsonObject question, int answerId) {
        for (JsonElement answer : question.get("answers").getAsJsonArray()) {
            JsonObject each = answer.getAsJsonObject();
            if (each.get("id").getAsInt() == answerId) {
                return each.has("is_true") && each.get("is_true").getAsBoolean();
            }
        }
        return false;
    }

    private static JsonArray questions(JsonObject trivia) {
        return trivia.getAsJsonArray("questions");
    }
}
