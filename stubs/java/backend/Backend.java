/*
 * Stands in for the app's REST backend (the service at ApiClient.BASE_URL), for the Google Maps
 * web services MapsApi calls and for the install tracker's attribution service: the logic behind
 * BackendServer. In-memory users, sessions, personal plans, trainings, group events and on-demand
 * trainings over the data in backend/catalogue.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;

final class Backend {
	static final long MIN = 60000L, HOUR = 60 * MIN, DAY = 24 * HOUR;
	static final String DATE = "yyyy-MM-dd'T'HH:mm:ss";
	static final Set<String> OPEN = new HashSet<>(Arrays.asList("settings/all", "users/login", "users/facebookConnect",
			"users/register", "onDemandTraining/selectores", "groupTraining/lobby", "groupTraining/get", "complex/all", "complex/facilities"));

	final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	final Data data;
	final Map<String, String> settings = new LinkedHashMap<>();
	final Map<Integer, User> users = new LinkedHashMap<>();
	final Map<String, Integer> tokens = new HashMap<>();
	final Map<Integer, Event> events = new TreeMap<>();
	final Map<Integer, Rec> records = new LinkedHashMap<>();
	final Map<String, byte[]> uploads = new HashMap<>();
	final List<String> log = new ArrayList<>(), tracked = new ArrayList<>();
	int nextId = 100;
	Long fixedNow;

	// ---- data file shapes (Gson fills them) ----
	static class Data {
		Map<String, String> settings, messages, statusTexts;
		int planWeeks, extendWeeks, preRegistrationDays;
		String timeTemplate, weekTemplate;
		List<String> trainingNames, weekThemes;
		List<Title> titles;
		List<Ex> exercises;
		OnDemand onDemand;
		List<Place> cities, complexes, places;
		List<SeedUser> users;
		List<Question> survey;
		List<Ev> groupEvents;
	}
	static class Title { int min; String title; }
	static class Ex {
		int id, cat, level, sec, easier, harder; double cal;
		String name, kind, repeat, description; boolean twoSides, back;
		@SerializedName("static") boolean isStatic;
		List<Integer> areas = new ArrayList<>();
	}
	static class OnDemand { List<Integer> times; int defaultTime; List<Purpose> purposes; }
	static class Purpose { int id, work, rest; String name; List<String> kinds; List<Named> bodyAreas; }
	static class Named { int id; String name; }
	static class Place { int id; String name, address; double lat, lng; List<Facility> facilities = new ArrayList<>(); }
	static class Facility { String name; List<String> images = new ArrayList<>(); }
	static class SeedUser { String email, password, fullName; }
	static class Question { String name; List<Named> answers; }
	static class Ev {
		int id, day, duration, capacity; Integer inMinutes; Double navLat, navLng; double lat, lng; boolean cancelled;
		String name, type, time, coach, location, description;
		List<String> registered = new ArrayList<>(), checkedIn = new ArrayList<>();
	}

	// ---- runtime state ----
	static class User {
		int id, images; String email, password, fullName, fbToken, image;
		boolean health, newsletter, askNews, notificationOn = true, facebookOn, extended, alt;
		JsonObject umd; long planStart; List<Slot> plan = new ArrayList<>();
		double aeroAdj = 1, powerAdj = 1;
		Integer odTime, odPurpose, odArea;
		Map<Integer, String> odDifficulty = new HashMap<>();
		Set<String> devices = new HashSet<>();
	}
	static class Slot { int id, week, index; long time; boolean done; }
	static class Rec {
		int id, user, week, calories, aero = 3, power = 3; Integer slot; String kind, name, totalTime = "00:00:00";
		double distance; long created; boolean summary, feedback, completed, stopped;
	}
	static class Event {
		int id, coach; long start; boolean cancelled; Ev d;
		List<Integer> reg = new ArrayList<>(), wait = new ArrayList<>(); Set<Integer> checkedIn = new HashSet<>();
		Map<Integer, Boolean> coachChecked = new HashMap<>(); Map<Integer, List<Integer>> answers = new HashMap<>();
		long end() { return start + d.duration * MIN; }
	}
	static class Req {
		String method = "GET", route = "", base = "/"; JsonElement json; Map<String, Object> custom;
		Map<String, String> params = new HashMap<>(), headers = new HashMap<>(); Map<String, byte[]> files = new HashMap<>();
	}
	static class Resp {
		final int status; final String type; final byte[] body;
		Resp(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
	}
	static class Fail extends RuntimeException {
		final int code;
		Fail(int code, String message) { super(message); this.code = code; }
	}

	Backend() {
		try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
			data = gson.fromJson(in, Data.class);
		} catch (Exception e) {
			throw new IllegalStateException("backend/catalogue.json missing from the class path", e);
		}
		settings.putAll(data.settings);
		for (SeedUser s : data.users) addUser(s.email, s.password, s.fullName);
		for (Ev d : data.groupEvents) {
			Event e = new Event();
			e.d = d; e.id = d.id; e.cancelled = d.cancelled;
			e.start = d.inMinutes != null ? now() / MIN * MIN + d.inMinutes * MIN : dayAt(d.day, d.time);
			e.coach = d.coach == null ? 0 : byEmail(d.coach).id;
			for (String m : d.registered) e.reg.add(byEmail(m).id);
			for (String m : d.checkedIn) e.checkedIn.add(byEmail(m).id);
			events.put(e.id, e);
			nextId = Math.max(nextId, e.id + 1);
		}
	}

	// ---- helpers ----
	static Map<String, Object> m(Object... kv) {
		Map<String, Object> r = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
		return r;
	}
	Fail fail(int code, String key) { return new Fail(code, data.messages.get(key)); }
	Fail bad() { return fail(10001, "badRequest"); }
	Resp json(int status, Object o) { return new Resp(status, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8)); }
	Resp env(int status, int code, String msg, Object body, Map<String, Object> custom) {
		return json(status, m("errorCode", code, "errorMessage", msg, "body", body, "custom", custom == null ? m() : custom));
	}
	long now() { return fixedNow != null ? fixedNow : System.currentTimeMillis(); }
	static Calendar cal(long t) { Calendar c = Calendar.getInstance(); c.setTimeInMillis(t); return c; }
	static long dayStart(long t) {
		Calendar c = cal(t);
		c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}
	long dayAt(int days, String hhmm) {
		Calendar c = cal(dayStart(now()));
		c.add(Calendar.DATE, days);
		int[] hm = hm(hhmm);
		c.set(Calendar.HOUR_OF_DAY, hm[0]); c.set(Calendar.MINUTE, hm[1]);
		return c.getTimeInMillis();
	}
	static int[] hm(String s) {
		String[] p = s.trim().split(":");
		int h = Integer.parseInt(p[0].trim()), mi = p.length > 1 ? Integer.parseInt(p[1].trim()) : 0;
		if (h < 0 || h > 23 || mi < 0 || mi > 59) throw new NumberFormatException(s);
		return new int[] {h, mi};
	}
	static String fmt(long t) { return show(t, DATE); }
	static String show(long t, String pattern) { return new SimpleDateFormat(pattern, Locale.US).format(new Date(t)); }
	long parseDate(String s) {
		for (String p : new String[] {DATE, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd", "dd/MM/yyyy HH:mm", "dd/MM/yyyy"}) {
			SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
			f.setLenient(false);
			try { return f.parse(s.trim()).getTime(); } catch (ParseException ignored) { }
		}
		throw bad();
	}
	static int seconds(String t) {
		if (t == null || t.trim().isEmpty()) return 0;
		int s = 0;
		for (String p : t.trim().split(":")) s = s * 60 + Integer.parseInt(p.trim());
		return s;
	}
	static String img(String base, Object name) { return base + "media/img/" + name + ".png"; }
	static List<String> imgs(String base, int ex) { return Arrays.asList(img(base, "ex" + ex + "_1"), img(base, "ex" + ex + "_2")); }
	static String audio(String base, int ex, String suffix) { return base + "media/audio/ex" + ex + suffix + ".wav"; }
	static String hms(int s) { return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60); }
	static double km(double la1, double lo1, double la2, double lo2) {
		double dLa = Math.toRadians(la2 - la1), dLo = Math.toRadians(lo2 - lo1);
		double a = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	String opt(Req r, String k) {
		String v = r.params.get(k.toLowerCase(Locale.US));
		if (v == null && r.json != null && r.json.isJsonObject()) {
			JsonElement e = r.json.getAsJsonObject().get(k);
			if (e != null && !e.isJsonNull()) v = e.getAsString();
		}
		return v;
	}
	String str(Req r, String k) { String v = opt(r, k); if (v == null) throw bad(); return v; }
	int num(Req r, String k) { return Integer.parseInt(str(r, k).trim()); }
	double dbl(Req r, String k, double d) { String v = opt(r, k); return v == null || v.trim().isEmpty() ? d : Double.parseDouble(v.trim()); }
	boolean flag(Req r, String k, boolean d) { String v = opt(r, k); return v == null ? d : Boolean.parseBoolean(v.trim()); }
	JsonObject obj(Req r) { if (r.json == null || !r.json.isJsonObject()) throw bad(); return r.json.getAsJsonObject(); }
	JsonArray arr(Req r) { if (r.json == null || !r.json.isJsonArray()) throw bad(); return r.json.getAsJsonArray(); }
	static boolean jb(JsonObject o, String k) { JsonElement e = o.get(k); return e != null && !e.isJsonNull() && e.getAsBoolean(); }
	static double jd(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); }
	static String js(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }

	User byEmail(String email) {
		for (User u : users.values()) if (u.email != null && email != null && u.email.equalsIgnoreCase(email.trim())) return u;
		return null;
	}
	User user(String email) { User u = byEmail(email); if (u == null) throw new IllegalArgumentException("no user " + email); return u; }
	Event event(int id) { Event e = events.get(id); if (e == null) throw fail(40000, "unknownEvent"); return e; }
	Rec rec(User u, int id) { Rec r = records.get(id); if (r == null || r.user != u.id) throw fail(30004, "noTraining"); return r; }
	Place complex(int id) { for (Place p : data.complexes) if (p.id == id) return p; return null; }

	// ---- entry points ----
	synchronized Resp api(Req r) {
		log.add(r.method + " /api/" + r.route);
		Integer uid = tokens.get(r.headers.get("accesstoken"));
		User u = uid == null ? null : users.get(uid);
		if (u == null && !OPEN.contains(r.route)) return env(401, 401, data.messages.get("loginRequired"), null, null);
		try {
			Object body = route(r, u);
			return env(200, 0, "", body, r.custom);
		} catch (Fail f) {
			return env(f.code < 1000 ? f.code : 200, f.code, f.getMessage(), null, null);
		} catch (NumberFormatException | IllegalStateException | UnsupportedOperationException | ClassCastException | NullPointerException e) {
			return env(400, 10001, data.messages.get("badRequest"), null, null);
		}
	}

	Object route(Req r, User u) {
		switch (r.route) {
			case "settings/all": {
				List<Object> l = new ArrayList<>();
				for (Map.Entry<String, String> e : settings.entrySet()) l.add(m("key", e.getKey(), "value", e.getValue()));
				return l;
			}
			case "users/register": {
				String email = str(r, "email").trim(), pw = str(r, "password"), name = opt(r, "fullName");
				if (!email.contains("@") || pw.isEmpty()) throw bad();
				if (byEmail(email) != null) throw fail(20001, "emailTaken");
				return session(r, addUser(email, pw, name == null ? email : name));
			}
			case "users/login": {
				User n = byEmail(opt(r, "email"));
				if (n == null || n.password == null || !n.password.equals(opt(r, "password"))) throw fail(20002, "wrongLogin");
				return session(r, n);
			}
			case "users/facebookConnect": {
				String t = str(r, "fbccessToken");
				User n = null;
				for (User x : users.values()) if (t.equals(x.fbToken)) n = x;
				if (n == null) { n = addUser(null, null, "Facebook user"); n.email = ""; n.fbToken = t; n.facebookOn = true; }
				return session(r, n);
			}
			case "users/logout": tokens.remove(r.headers.get("accesstoken")); u.devices.remove(opt(r, "deviceToken")); return null;
			case "users/registerDevice": { String d = opt(r, "deviceToken"); if (d != null && !d.isEmpty()) u.devices.add(d); return null; }
			case "users/getUserInfo": return info(u, r.base);
			case "users/settings":
				u.notificationOn = flag(r, "notificationOn", u.notificationOn);
				u.facebookOn = flag(r, "facebookOn", u.facebookOn);
				return info(u, r.base);
			case "users/changePassword": {
				if (u.password == null || !u.password.equals(opt(r, "oldPassword"))) throw fail(20003, "wrongPassword");
				String p = str(r, "newPassword");
				if (p.isEmpty() || !p.equals(opt(r, "confirmPassword"))) throw fail(20004, "passwordMismatch");
				u.password = p;
				return info(u, r.base);
			}
			case "users/setProfileImage": {
				byte[] f = r.files.get("file");
				if (f == null || f.length == 0) throw bad();
				String key = "profile/" + u.id + "_" + (++u.images) + ".jpg";
				uploads.put(key, f);
				u.image = "media/" + key;
				return info(u, r.base);
			}
			case "users/agreeHealthCare": u.health = true; return info(u, r.base);
			case "users/agreeNewsLetterNewTerms":
				u.newsletter = Boolean.parseBoolean(str(r, "agree").trim());
				u.askNews = false;
				return info(u, r.base);
			case "users/extendWorkout": {
				if (u.plan.isEmpty()) throw fail(30001, "noPlan");
				if (u.extended) throw fail(30002, "alreadyExtended");
				int last = u.plan.get(u.plan.size() - 1).week;
				// a plan that ended a while ago goes on from today
				Calendar c = cal(dayStart(now()));
				c.add(Calendar.DATE, -7 * last);
				u.planStart = Math.max(u.planStart, c.getTimeInMillis());
				addWeeks(u, last + 1, data.extendWeeks);
				u.extended = true;
				return upcoming(u);
			}
			case "users/setUserMoreDetails": {
				JsonObject nd = details(u, obj(r));
				boolean rebuild = u.plan.isEmpty() || current(u, false) == null || changed(u.umd, nd);
				u.umd = nd;
				if (rebuild) buildPlan(u);
				return info(u, r.base);
			}
			case "training/checkTrainingPlanChange": {
				boolean warn = !u.plan.isEmpty() && current(u, false) != null && changed(u.umd, details(u, obj(r)));
				return m("showWarningMessage", warn, "message", warn ? data.messages.get("planChange") : "");
			}
			case "locations/getAllCities": {
				List<Object> l = new ArrayList<>();
				for (Place c : data.cities) l.add(m("id", c.id, "name", c.name));
				return l;
			}
			case "complex/all": {
				List<Object> l = new ArrayList<>();
				for (Place c : data.complexes) l.add(m("id", c.id, "name", c.name, "location", m("latitude", c.lat, "longitude", c.lng)));
				return l;
			}
			case "complex/facilities": {
				Place c = complex(num(r, "complexid"));
				if (c == null) throw fail(50001, "unknownComplex");
				List<Object> l = new ArrayList<>();
				for (Facility f : c.facilities) {
					List<Object> imgs = new ArrayList<>();
					for (int i = 0; i < f.images.size(); i++)
						imgs.add(m("imageUrl", img(r.base, "complex" + c.id + "_" + (l.size() + 1) + "_" + (i + 1)), "alt", f.images.get(i)));
					l.add(m("name", f.name, "mainImage", imgs.isEmpty() ? null : imgs.get(0), "images", imgs));
				}
				return l;
			}
			case "training/upcomingTrainingDate": return upcoming(u);
			case "training/getCurrentWorkPlan": {
				Slot s = current(u, true);
				u.alt = flag(r, "alternateWorkPlan", false);
				return training(u, s, u.alt, r.base);
			}
			case "training/getFutureUserWorkPlanByWeek":
			case "training/getFutureUserWorkPlan": {
				boolean byWeek = r.route.endsWith("ByWeek");
				int w = byWeek ? num(r, "weekNumber") : 0;
				long day = byWeek ? 0 : dayStart(parseDate(str(r, "date")));
				Slot found = null;
				for (Slot s : u.plan)
					if ((byWeek ? s.week == w : dayStart(s.time) == day) && (found == null || found.done && !s.done)) found = s;
				if (found == null) throw fail(30005, "noTraining");
				return training(u, found, found == current(u, false) && u.alt, r.base);
			}
			case "training/getAllWeeksPlan": {
				Map<Integer, List<String>> weeks = new TreeMap<>();
				for (Slot s : u.plan) weeks.computeIfAbsent(s.week, k -> new ArrayList<>()).add(show(s.time, "dd/MM HH:mm"));
				List<Object> l = new ArrayList<>();
				for (Map.Entry<Integer, List<String>> e : weeks.entrySet()) {
					String name = String.format(Locale.US, data.weekTemplate, e.getKey());
					l.add(m("weekNumber", e.getKey(), "name", name, "title", name,
							"shortName", data.weekThemes.get((e.getKey() - 1) % data.weekThemes.size()), "daysInWeek", e.getValue()));
				}
				return l;
			}
			case "training/delayed": {
				Slot s = current(u, true);
				long t = parseDate(str(r, "delayedDate"));
				int i = u.plan.indexOf(s);
				if (t <= now() || i + 1 < u.plan.size() && t >= u.plan.get(i + 1).time) throw fail(30003, "badDelay");
				s.time = t;
				return upcoming(u);
			}
			case "training/start": {
				Slot s = current(u, true);
				Rec c = newRec(u, "personal", name(s) + (u.alt ? " *" : ""));
				c.slot = s.id; c.week = s.week;
				return m("id", c.id, "shareUrl", r.base + "share/" + c.id);
			}
			case "training/stopTraining": rec(u, num(r, "id")).stopped = true; return null;
			case "training/setSummary": {
				Rec c = result(u, r, "distance");
				c.aero = (int) dbl(r, "aerobicsDifficultyRate", 3);
				c.power = (int) dbl(r, "powerDifficultyRate", 3);
				c.completed = flag(r, "isCompleted", false);
				for (Slot s : u.plan) if (c.completed && c.slot != null && s.id == c.slot) s.done = true;
				return summary(c);
			}
			case "training/setFeedback": {
				Rec c = rec(u, num(r, "id"));
				c.aero = num(r, "aerobicsDifficultyRate");
				c.power = num(r, "powerDifficultyRate");
				c.feedback = true;
				// rate 1 = too easy ... 5 = too hard: the next trainings get longer or shorter
				u.aeroAdj = Math.max(0.6, Math.min(1.5, u.aeroAdj * (1 + (3 - c.aero) * 0.05)));
				u.powerAdj = Math.max(0.6, Math.min(1.5, u.powerAdj * (1 + (3 - c.power) * 0.05)));
				return summary(c);
			}
			case "training/removeSummary": records.remove(rec(u, num(r, "id")).id); return null;
			case "training/getSummary": {
				Rec c = rec(u, num(r, "id"));
				if (!c.summary) throw fail(30004, "noTraining");
				return summary(c);
			}
			case "training/history": {
				List<Rec> l = done(u, null);
				Collections.reverse(l);
				List<Object> out = new ArrayList<>();
				for (Rec c : l) out.add(m("id", c.id, "title", c.name + " " + show(c.created, "dd/MM/yyyy")));
				return out;
			}
			case "training/stats": {
				List<Rec> l = done(u, "personal");
				int cal = 0; double dist = 0;
				Map<Integer, Integer> weeks = new TreeMap<>();
				for (Slot s : u.plan) if (s.week == 1 || s.time <= now()) weeks.put(s.week, 0);
				for (Rec c : l) { cal += c.calories; dist += c.distance; weeks.merge(c.week, 1, Integer::sum); }
				List<Object> ws = new ArrayList<>();
				for (Map.Entry<Integer, Integer> e : weeks.entrySet()) ws.add(m("weekNumber", e.getKey(), "totalTrainings", e.getValue()));
				return m("totalDistance", Math.round(dist * 1000) / 1000.0, "totalTrainings", l.size(), "totalCalories", cal, "trainingWeekStats", ws);
			}
			case "training/monthStats": return monthStats(u);
			case "onDemandTraining/selectores": return selectors(u);
			case "onDemandTraining/startTraining": return onDemand(u, num(r, "totalTimeInMinutes"), num(r, "purposesId"), num(r, "bodyAreaId"), r.base);
			case "onDemandTraining/reportStats": {
				Rec c = result(u, r, opt(r, "distance ") != null ? "distance " : "distance");
				c.completed = true;
				JsonElement st = obj(r).get("onDemandExerciseStats");
				if (st != null && st.isJsonArray()) for (JsonElement e : st.getAsJsonArray()) {
					int reg = e.getAsJsonObject().get("excericeNumber").getAsInt(), done = e.getAsJsonObject().get("excercisePerformed").getAsInt();
					Ex x = ex(reg);
					u.odDifficulty.put(reg, x != null && done == x.easier && done != reg ? "Easy" : x != null && done == x.harder && done != reg ? "Hard" : "Normal");
				}
				return null;
			}
			case "groupTraining/lobby": {
				double la = dbl(r, "latitude", 0), lo = dbl(r, "longitude", 0);
				List<Object> l = new ArrayList<>();
				List<Event> sorted = new ArrayList<>(events.values());
				sorted.sort(Comparator.comparingLong(e -> e.start));
				for (Event e : sorted) {
					String st = status(e, u);
					if (e.end() < now() - 3 * DAY && !st.equals("WaitingForFeedback")) continue;
					boolean known = la != 0 || lo != 0;
					double d = known ? Math.round(km(la, lo, e.d.lat, e.d.lng) * 10) / 10.0 : 0.0;
					boolean mine = u != null && (e.reg.contains(u.id) || e.wait.contains(u.id) || e.coach == u.id);
					l.add(m("id", e.id, "name", e.d.name, "date", fmt(e.start), "dateDesc", show(e.start, "dd/MM HH:mm"),
							"distanceDesc", known ? String.format(Locale.US, "%.1f km", d) : "", "distanceInKm", d, "coacherId", e.coach,
							"considerMine", mine, "status", st, "statusDescription", data.statusTexts.get(st)));
				}
				return l;
			}
			default:
				if (!r.route.startsWith("groupTraining/")) throw new Fail(404, "Unknown path " + r.route);
				return group(r.route.substring(14), event(num(r, "groupEventId")), u, r);
		}
	}

	/** groupTraining/...: the event id comes as the form field groupeventid or the query key groupEventId. */
	Object group(String action, Event e, User u, Req r) {
		switch (action) {
			case "get": return inner(e, u, r.base);
			case "signIn": {
				String st = status(e, u);
				if (e.reg.contains(u.id) || e.wait.contains(u.id)) throw fail(40001, "alreadySigned");
				if (st.equals("Full")) e.wait.add(u.id);
				else if (st.startsWith("OpenFor")) e.reg.add(u.id);
				else throw fail(40002, "registrationClosed");
				return inner(e, u, r.base);
			}
			case "cancelSignIn": {
				if (e.wait.remove((Integer) u.id)) return inner(e, u, r.base);
				if (!status(e, u).equals("Registered")) throw fail(40003, "notSigned");
				e.reg.remove((Integer) u.id);
				e.checkedIn.remove(u.id);
				if (!e.wait.isEmpty()) e.reg.add(e.wait.remove(0));
				return inner(e, u, r.base);
			}
			case "cancelWaitingList": {
				if (!e.wait.remove((Integer) u.id)) throw fail(40003, "notSigned");
				return inner(e, u, r.base);
			}
			case "checkin": {
				if (!e.reg.contains(u.id)) throw fail(40003, "notSigned");
				if (e.cancelled || now() < e.start - HOUR || now() >= e.end()) throw fail(40004, "checkinClosed");
				e.checkedIn.add(u.id);
				return inner(e, u, r.base);
			}
			case "participants": {
				if (e.coach != u.id) throw fail(40005, "coachOnly");
				return trainers(e, r.base, Integer.MAX_VALUE);
			}
			case "reportParticipants": {
				if (e.coach != u.id) throw fail(40005, "coachOnly");
				Map<Integer, Boolean> marks = new HashMap<>();
				for (JsonElement p : arr(r)) {
					JsonObject o = p.getAsJsonObject();
					int id = o.get("id").getAsInt();
					if (!e.reg.contains(id)) throw fail(40003, "notSigned");
					marks.put(id, jb(o, "hasCheckByCoacher") || jb(o, "checked"));
				}
				e.coachChecked.putAll(marks);
				return trainers(e, r.base, Integer.MAX_VALUE);
			}
			case "getSurvey": {
				surveyOpen(e, u);
				List<Object> l = new ArrayList<>();
				for (Question q : data.survey) {
					List<Object> a = new ArrayList<>();
					for (Named n : q.answers) a.add(m("id", n.id, "name", n.name));
					l.add(m("name", q.name, "answers", a));
				}
				return l;
			}
			case "setSurvey": {
				surveyOpen(e, u);
				JsonArray a = arr(r);
				if (a.size() != data.survey.size()) throw fail(40008, "badSurvey");
				List<Integer> ids = new ArrayList<>();
				for (int i = 0; i < a.size(); i++) {
					int id = a.get(i).getAsInt();
					boolean ok = false;
					for (Named n : data.survey.get(i).answers) ok |= n.id == id;
					if (!ok) throw fail(40008, "badSurvey");
					ids.add(id);
				}
				e.answers.put(u.id, ids);
				return null;
			}
			default:
				throw new Fail(404, "Unknown path " + r.route);
		}
	}

	// ---- users ----
	User addUser(String email, String password, String fullName) {
		if (email != null && byEmail(email) != null) throw new IllegalArgumentException("email taken: " + email);
		User u = new User();
		u.id = nextId++; u.email = email == null ? null : email.trim(); u.password = password; u.fullName = fullName;
		users.put(u.id, u);
		return u;
	}
	String token(User u) { String t = UUID.randomUUID().toString(); tokens.put(t, u.id); return t; }
	Object session(Req r, User u) { r.custom = m("accessToken", token(u)); return info(u, r.base); }
	Map<String, Object> info(User u, String base) {
		int n = done(u, null).size();
		String title = data.titles.get(0).title;
		for (Title t : data.titles) if (n >= t.min) title = t.title;
		return m("id", u.id, "email", u.email, "fullName", u.fullName, "activeTitle", title, "imageUrl", u.image == null ? null : base + u.image,
				"canChangePassword", u.password != null, "hasPlan", !u.plan.isEmpty(), "askForNewsLetterAgreement", u.askNews,
				"userMoreDetails", u.umd, "settings", m("notificationOn", u.notificationOn, "facebookOn", u.facebookOn));
	}
	/** The request body of setUserMoreDetails in the shape UserMoreDetails reads back. */
	JsonObject details(User u, JsonObject in) {
		JsonObject o = new JsonObject(), old = u.umd == null ? new JsonObject() : u.umd;
		for (String k : new String[] {"isMale", "isSmoker", "isSufferingBackPain", "isPublicFitnessComplex", "intrestedOnlyInRunning"}) o.addProperty(k, jb(in, k));
		o.addProperty("birthDate", js(in, "birthDate"));
		for (String k : new String[] {"height", "weight", "residenceLatitude", "residenceLongitude"}) o.addProperty(k, jd(in, k));
		o.addProperty("level", (int) jd(in, "level"));
		JsonArray ex = new JsonArray();
		if (in.has("preferedEx")) for (JsonElement e : in.getAsJsonArray("preferedEx")) ex.add(e.getAsInt());
		o.add("preferedEx", in.has("preferedEx") ? ex : old.has("preferedEx") ? old.get("preferedEx") : ex);
		JsonArray pd = new JsonArray();
		if (in.has("preferedDates")) for (JsonElement e : in.getAsJsonArray("preferedDates")) {
			JsonObject d = e.getAsJsonObject(), n = new JsonObject();
			int day = d.get("day").getAsInt();
			int[] hm = hm(d.get("hour").getAsString());
			if (day < 1 || day > 7) throw bad();
			n.addProperty("day", day); n.addProperty("hourNumber", hm[0]); n.addProperty("minuteNumber", hm[1]);
			n.addProperty("hour", String.format(Locale.US, "%02d:%02d:00", hm[0], hm[1]));
			pd.add(n);
		}
		o.add("preferedDates", in.has("preferedDates") ? pd : old.has("preferedDates") ? old.get("preferedDates") : pd);
		o.addProperty("userId", u.id);
		o.addProperty("residenceName", js(in, "residenceName"));
		int city = (int) jd(in, "cityId");
		String cityName = null;
		for (Place c : data.cities) if (c.id == city) cityName = c.name;
		o.addProperty("cityId", city);
		o.addProperty("cityName", cityName);
		JsonElement fc = in.get("userFitnessComplexContent");
		if (fc != null && fc.isJsonObject()) {
			JsonObject f = fc.getAsJsonObject(), n = new JsonObject();
			Place c = complex((int) jd(f, "id"));
			n.addProperty("id", (int) jd(f, "id"));
			n.addProperty("name", c != null ? c.name : js(f, "name"));
			n.addProperty("latitude", c != null ? c.lat : jd(f, "latitude"));
			n.addProperty("longitude", c != null ? c.lng : jd(f, "longitude"));
			o.add("userFitnessComplexContent", n);
		} else o.add("userFitnessComplexContent", null);
		return o;
	}
	static boolean changed(JsonObject a, JsonObject b) {
		if (a == null) return true;
		for (String k : new String[] {"preferedDates", "preferedEx", "level", "intrestedOnlyInRunning", "isSufferingBackPain"})
			if (!Objects.equals(a.get(k), b.get(k))) return true;
		return false;
	}

	// ---- personal plan ----
	void buildPlan(User u) {
		u.plan.clear(); u.extended = false; u.alt = false;
		u.planStart = dayStart(now());
		addWeeks(u, 1, data.planWeeks);
	}
	void addWeeks(User u, int from, int count) {
		for (int w = from; w < from + count; w++) {
			List<Slot> week = new ArrayList<>();
			for (JsonElement e : u.umd.getAsJsonArray("preferedDates")) {
				JsonObject d = e.getAsJsonObject();
				Calendar c = cal(u.planStart);
				c.add(Calendar.DATE, (w - 1) * 7);
				while (c.get(Calendar.DAY_OF_WEEK) != d.get("day").getAsInt()) c.add(Calendar.DATE, 1);
				c.set(Calendar.HOUR_OF_DAY, d.get("hourNumber").getAsInt());
				c.set(Calendar.MINUTE, d.get("minuteNumber").getAsInt());
				Slot s = new Slot();
				s.id = nextId++; s.week = w; s.time = c.getTimeInMillis();
				week.add(s);
			}
			week.sort(Comparator.comparingLong(s -> s.time));
			for (int i = 0; i < week.size(); i++) week.get(i).index = i;
			u.plan.addAll(week);
		}
	}
	/** The next training to do: the first one not done from today on. */
	Slot current(User u, boolean required) {
		for (Slot s : u.plan) if (!s.done && s.time >= dayStart(now())) return s;
		if (required) throw fail(30001, u.plan.isEmpty() ? "noPlan" : "planOver");
		return null;
	}
	String name(Slot s) { return data.trainingNames.get(s.index % data.trainingNames.size()); }
	int percent(User u) {
		int d = 0;
		for (Slot s : u.plan) if (s.done) d++;
		return u.plan.isEmpty() ? 0 : d * 100 / u.plan.size();
	}
	Ex ex(int id) { for (Ex e : data.exercises) if (e.id == id) return e; return null; }
	List<Ex> pool(User u, String kind, int maxLevel, boolean strict) {
		JsonObject d = u.umd;
		Set<Integer> prefs = new HashSet<>();
		for (JsonElement e : d.getAsJsonArray("preferedEx")) prefs.add(e.getAsInt());
		boolean run = jb(d, "intrestedOnlyInRunning"), back = jb(d, "isSufferingBackPain"), any = kind.equals("stretch") || kind.equals("rest");
		List<Ex> l = new ArrayList<>();
		// the second pass, only when the user's choices leave nothing, drops the choice of exercise types
		for (int pass = 0; pass < (strict ? 1 : 2) && l.isEmpty(); pass++)
			for (Ex e : data.exercises)
				if (e.kind.equals(kind) && e.level <= maxLevel && !(back && e.back)
						&& (any || pass == 1 || (run ? e.cat == 5 : prefs.isEmpty() || prefs.contains(e.cat)))) l.add(e);
		return l;
	}
	/** One personal training (TrainingInfo), made from the slot's week and place and the user's details. */
	Map<String, Object> training(User u, Slot s, boolean alt, String base) {
		int level = Math.max(1, Math.min(3, (int) jd(u.umd, "level"))), max = level + (s.week > data.planWeeks / 2 ? 1 : 0);
		boolean run = jb(u.umd, "intrestedOnlyInRunning");
		double f = Math.min(1 + 0.08 * (s.week - 1), 1.6);
		int seed = s.week * 3 + s.index;
		Ex rest = ex(90);
		Plan p = new Plan(s, base);
		List<Ex> warm = pool(u, "aerobic", 1, false);
		p.part("Warm-up", "W", false, true).add(warm.get(seed % warm.size()), 180, false);
		List<Ex> main = pool(u, run ? "aerobic" : "power", max, false);
		p.part("Main", run ? "Run" : "Power", !run, run);
		int n = Math.min(3, main.size()), rounds = 1 + level - (alt ? 1 : 0) + (s.week > 2 ? 1 : 0);
		for (int k = 0; k < n * rounds; k++) {
			Ex e = main.get((seed + k % n) % main.size());
			p.add(e, e.sec * f * (run ? u.aeroAdj : u.powerAdj), false);
			if (k < n * rounds - 1) p.add(rest, run ? 60 : 30, true);
		}
		List<Ex> cardio = pool(u, "aerobic", max, true);
		if (!run && !alt && !cardio.isEmpty()) {
			Ex e = cardio.get(seed % cardio.size());
			p.part("Cardio", "C", false, true).add(e, Math.max(e.sec, 120) * f * u.aeroAdj, false);
		}
		List<Ex> cool = pool(u, "stretch", 3, false);
		p.part("Cool-down", "S", false, false);
		for (int k = 0; k < 2; k++) p.add(cool.get((seed + k) % cool.size()), cool.get((seed + k) % cool.size()).sec, false);
		Slot cur = current(u, false), last = u.plan.get(u.plan.size() - 1);
		boolean missed = false, noFeedback = false;
		for (Slot o : u.plan) missed |= o.week == s.week && !o.done && o.time < dayStart(now());
		for (Rec c : done(u, "personal")) noFeedback = !c.feedback;
		return m("name", name(s) + (alt ? " *" : ""), "totalTimeString", String.format(Locale.US, data.timeTemplate, (int) Math.round(p.secs / 60)),
				"upComingDate", fmt(s.time), "calories", (int) Math.round(p.cal), "canStartNow", s == cur,
				"shouldAskForAlternativeWorkPlan", s == cur && !alt && missed, "showFeedbackWarning", noFeedback,
				"lastTraining", s == last && !u.extended, "lastExtendedTraining", s == last && u.extended, "finished", s.done,
				"userWorkPlanParts", p.parts, "relatedExcercisesInfo", p.related());
	}
	final class Plan {
		final Slot slot; final String base; int count, partNo; double secs, cal;
		final List<Object> parts = new ArrayList<>(); final Map<Integer, Ex> used = new LinkedHashMap<>();
		List<Map<String, Object>> list;
		Plan(Slot slot, String base) { this.slot = slot; this.base = base; }
		Plan part(String name, String shortName, boolean power, boolean aerobic) {
			list = new ArrayList<>();
			parts.add(m("id", slot.id * 10 + ++partNo, "name", name, "shortName", shortName, "isPower", power, "isAerobic", aerobic, "userWorkPlanExcercises", list));
			return this;
		}
		Plan add(Ex e, double seconds, boolean isRest) {
			int t = Math.max(10, (int) Math.round(seconds / 5) * 5);
			list.add(m("id", slot.id * 100 + ++count, "relatedExId", e.id, "name", e.name, "timeInSeconds", t, "timeInMinutes", t % 60 == 0 ? t / 60 : 0,
					"imageUrl", img(base, "ex" + e.id + "_1"), "repeatDescription", e.repeat, "isTwoSides", e.twoSides, "isRest", isRest, "isStatic", e.isStatic));
			used.put(e.id, e);
			secs += t; cal += t / 60.0 * e.cal;
			return this;
		}
		List<Object> related() {
			List<Object> l = new ArrayList<>();
			for (Ex e : used.values())
				l.add(m("id", e.id, "description", e.description, "images", imgs(base, e.id), "audioUrl", audio(base, e.id, ""), "audioNameOnlyUrl", audio(base, e.id, "_name")));
			return l;
		}
	}
	Map<String, Object> upcoming(User u) {
		Slot cur = current(u, false);
		List<Object> dates = new ArrayList<>();
		for (Slot s : u.plan) if (!s.done && s.time >= dayStart(now())) dates.add(m("id", s.id, "name", name(s), "date", fmt(s.time), "type", "Personal"));
		for (Event e : events.values())
			if (!e.cancelled && e.start >= dayStart(now()) && (e.reg.contains(u.id) || e.coach == u.id))
				dates.add(m("id", e.id, "name", e.d.name, "date", fmt(e.start), "type", "Group"));
		return m("name", cur == null ? null : name(cur), "nextDescription", cur == null ? null : show(cur.time, "EEEE dd/MM"),
				"time", cur == null ? null : show(cur.time, "HH:mm"), "birthDate", u.umd == null ? null : js(u.umd, "birthDate"),
				"finished", !u.plan.isEmpty() && cur == null, "totalPrecentCompleted", percent(u), "upcomingDates", dates);
	}

	// ---- trainings and stats ----
	Rec newRec(User u, String kind, String name) {
		Rec c = new Rec();
		c.id = nextId++; c.user = u.id; c.kind = kind; c.name = name; c.created = now();
		records.put(c.id, c);
		return c;
	}
	/** Stores a finished training's numbers, the distance at the three decimals the app shows (the on-demand report spells its key "distance "). */
	Rec result(User u, Req r, String distanceKey) {
		Rec c = rec(u, num(r, "id"));
		c.totalTime = hms(seconds(opt(r, "totalTime")));
		c.calories = (int) dbl(r, "calories", 0);
		c.distance = Math.round(dbl(r, distanceKey, 0) * 1000) / 1000.0;
		c.summary = true;
		c.created = now();
		return c;
	}
	List<Rec> done(User u, String kind) {
		List<Rec> l = new ArrayList<>();
		for (Rec c : records.values()) if (c.user == u.id && c.summary && (kind == null || kind.equals(c.kind))) l.add(c);
		l.sort(Comparator.comparingLong(c -> c.created));
		return l;
	}
	Map<String, Object> summary(Rec c) {
		return m("id", c.id, "trainingTitle", c.name, "totalTime", c.totalTime, "calories", c.calories, "distance", c.distance,
				"aerobicsDifficultyRate", c.aero, "powerDifficultyRate", c.power, "dateCreated", fmt(c.created));
	}
	boolean thisMonth(long t) { return show(t, "yyyyMM").equals(show(now(), "yyyyMM")); }
	Map<String, Object> monthStats(User u) {
		int kcal = 0, time = 0, personal = 0, od = 0, group = 0, planned = 0;
		double dist = 0;
		for (Rec c : done(u, null)) {
			if (!thisMonth(c.created)) continue;
			kcal += c.calories; dist += c.distance; time += seconds(c.totalTime);
			if (c.kind.equals("personal")) personal++; else od++;
		}
		for (Slot s : u.plan) if (thisMonth(s.time)) planned++;
		Event next = null;
		for (Event e : events.values()) {
			if (e.checkedIn.contains(u.id) && e.start <= now() && thisMonth(e.start)) group++;
			if (!e.cancelled && e.reg.contains(u.id) && e.start > now() && (next == null || e.start < next.start)) next = e;
		}
		Slot cur = current(u, false);
		return m("totalCalories", kcal, "totalDistance", dist, "totalTime", hms(time), "totalGroupTrainings", group, "totalOnDemandTrainings", od,
				"totalPersonalTraining", personal, "totalPersonalProgramTotal", planned, "totalPrecentCompleted", percent(u),
				"nextPersonalTrainingTime", cur == null ? null : show(cur.time, "dd/MM HH:mm"),
				"nextGroupTrainingTime", next == null ? null : show(next.start, "dd/MM HH:mm"),
				"nextGroupTrainingLocationName", next == null ? null : next.d.location, "nextGroupTrainingId", next == null ? null : next.id,
				"isGroupTrainingToday", next != null && dayStart(next.start) == dayStart(now()));
	}

	// ---- on demand ----
	Purpose purpose(int id) { for (Purpose p : data.onDemand.purposes) if (p.id == id) return p; return null; }
	Map<String, Object> selectors(User u) {
		List<Object> ps = new ArrayList<>();
		for (Purpose p : data.onDemand.purposes) {
			List<Object> areas = new ArrayList<>();
			for (Named a : p.bodyAreas) areas.add(m("id", a.id, "name", a.name));
			ps.add(m("id", p.id, "name", p.name, "bodyAreas", areas));
		}
		Purpose first = data.onDemand.purposes.get(0);
		boolean mine = u != null && u.odTime != null;
		return m("times", data.onDemand.times, "purposes", ps, "autoSelectionTime", mine ? u.odTime : data.onDemand.defaultTime,
				"autoSelectionPurposeId", mine ? u.odPurpose : first.id, "autoSelectionBodyAreaId", mine ? u.odArea : first.bodyAreas.get(0).id);
	}
	Map<String, Object> onDemand(User u, int minutes, int purposeId, int areaId, String base) {
		Purpose p = purpose(purposeId);
		Named area = null;
		if (p != null) for (Named a : p.bodyAreas) if (a.id == areaId) area = a;
		if (area == null || !data.onDemand.times.contains(minutes)) throw fail(60001, "badSelection");
		u.odTime = minutes; u.odPurpose = purposeId; u.odArea = areaId;
		List<Ex> pool = new ArrayList<>(), all = new ArrayList<>();
		for (Ex e : data.exercises)
			if (p.kinds.contains(e.kind) && e.level <= 2) { all.add(e); if (e.areas.contains(areaId)) pool.add(e); }
		if (pool.isEmpty()) pool = all;
		Rec c = newRec(u, "ondemand", p.name + " - " + area.name);
		List<Object> list = new ArrayList<>();
		for (int t = 0, k = 0, total = minutes * 60; t < total; k++) {
			Ex e = pool.get((c.id + k) % pool.size());
			int w = Math.min(p.work, total - t);
			String d = u.odDifficulty.containsKey(e.id) ? u.odDifficulty.get(e.id) : "Normal";
			list.add(m("difficulty", d, "exRegular", odEx(e, w, false, base), "exEasy", e.easier == 0 ? null : odEx(ex(e.easier), w, false, base),
					"exHard", e.harder == 0 ? null : odEx(ex(e.harder), w, false, base)));
			t += w;
			// A rest only between exercises: the exercise screen shows what follows a rest.
			if (t + p.rest < total && p.rest > 0) {
				int rs = Math.min(p.rest, total - t);
				list.add(m("difficulty", "Normal", "exRegular", odEx(ex(90), rs, true, base), "exEasy", null, "exHard", null));
				t += rs;
			}
		}
		return m("trainingId", c.id, "totalTimeRequested", minutes, "shareUrl", base + "share/" + c.id, "onDemandExcerciseInfoDtoList", list);
	}
	Map<String, Object> odEx(Ex e, int secs, boolean rest, String base) {
		return m("id", e.id, "name", e.name, "audioUrl", audio(base, e.id, ""), "audioNameOnlyUrl", audio(base, e.id, "_name"), "images", imgs(base, e.id),
				"timeInSeconds", secs, "timeInMinutes", secs % 60 == 0 ? secs / 60 : 0, "isRest", rest, "isPower", e.kind.equals("power"), "isStatic", e.isStatic);
	}

	// ---- group trainings ----
	String status(Event e, User u) {
		long now = now();
		Integer id = u == null ? null : u.id;
		boolean mine = id != null && e.reg.contains(id);
		if (e.cancelled) return "Cancelled";
		// After the training, its participants and its coach are asked for the survey until they answer it.
		if (now >= e.end()) return (mine || id != null && e.coach == id) && !e.answers.containsKey(id) ? "WaitingForFeedback" : "Closed";
		if (now >= e.start) return "InProgress";
		if (mine) return "Registered";
		if (id != null && e.wait.contains(id)) return "WaitingList";
		if (e.reg.size() >= e.d.capacity) return "Full";
		return e.start - now > data.preRegistrationDays * DAY ? "OpenForPreRegistraion" : "OpenForRegistraion";
	}
	Map<String, Object> inner(Event e, User u, String base) {
		String st = status(e, u);
		int uid = u == null ? -1 : u.id;
		boolean window = !e.cancelled && now() >= e.start - HOUR && now() < e.end();
		return m("id", e.id, "name", e.d.name, "date", fmt(e.start), "dateDesc", show(e.start, "dd/MM HH:mm"), "description", e.d.description,
				"locationDescription", e.d.location, "typeName", e.d.type, "status", st, "statusDescription", data.statusTexts.get(st), "coacherId", e.coach,
				"location", m("latitude", e.d.lat, "longitude", e.d.lng),
				"navigationLocation", e.d.navLat == null ? null : m("latitude", e.d.navLat, "longitude", e.d.navLng),
				"hasCheckedIn", e.checkedIn.contains(uid), "isOneHourBefore", window, "showParticipantsForm", uid == e.coach && window,
				"topGroupTrainers", trainers(e, base, 3), "moreTrainersCount", Math.max(0, e.reg.size() - 3));
	}
	List<Object> trainers(Event e, String base, int max) {
		List<Object> l = new ArrayList<>();
		for (int i = 0; i < e.reg.size() && i < max; i++) {
			User p = users.get(e.reg.get(i));
			l.add(m("id", p.id, "name", p.fullName, "isMyFriend", false,
					"hasCheckByCoacher", Boolean.TRUE.equals(e.coachChecked.get(p.id)),
					"pictureUrl", p.image != null ? base + p.image : img(base, "user" + p.id), "hasCheckIn", e.checkedIn.contains(p.id)));
		}
		return l;
	}
	void surveyOpen(Event e, User u) {
		if (!e.reg.contains(u.id) && e.coach != u.id) throw fail(40003, "notSigned");
		if (e.cancelled || now() < e.start - HOUR) throw fail(40007, "surveyClosed");
	}

	// ---- maps web service and share pages ----
	synchronized Resp maps(String path, Req r) {
		log.add(r.method + " /maps/api/" + path);
		List<Object> res = new ArrayList<>();
		if (!r.params.containsKey("key")) return json(200, m("error_message", "The provided API key is invalid.", "results", res, "status", "REQUEST_DENIED"));
		if (path.equals("place/textsearch/json")) {
			String q = r.params.get("query");
			if (q == null || q.trim().isEmpty()) return json(200, m("results", res, "status", "INVALID_REQUEST"));
			for (Place p : data.places) {
				boolean all = true;
				for (String w : q.toLowerCase(Locale.ROOT).trim().split("[\\s,]+")) all &= (p.name + " " + p.address).toLowerCase(Locale.ROOT).contains(w);
				if (all) res.add(place(p));
			}
		} else if (path.equals("geocode/json")) {
			final double la, lo;
			try {
				// Only latlng is read: the public Google Geocoding web service also answers an
				// address parameter, but here a request without latlng gets INVALID_REQUEST.
				String[] ll = r.params.get("latlng").split(",");
				la = Double.parseDouble(ll[0].trim());
				lo = Double.parseDouble(ll[1].trim());
			} catch (RuntimeException e) {
				return json(200, m("results", res, "status", "INVALID_REQUEST"));
			}
			List<Place> near = new ArrayList<>();
			for (Place p : data.places) if (km(la, lo, p.lat, p.lng) <= 50) near.add(p);
			near.sort(Comparator.comparingDouble(p -> km(la, lo, p.lat, p.lng)));
			for (Place p : near) if (res.size() < 5) res.add(place(p));
		} else return json(404, m("results", res, "status", "NOT_FOUND"));
		return json(200, m("results", res, "status", res.isEmpty() ? "ZERO_RESULTS" : "OK"));
	}
	Map<String, Object> place(Place p) {
		return m("formatted_address", p.address, "name", p.name, "place_id", "place-" + data.places.indexOf(p),
				"geometry", m("location", m("lat", p.lat, "lng", p.lng)));
	}
	synchronized Resp share(String id) {
		Rec c;
		try { c = records.get(Integer.parseInt(id)); } catch (NumberFormatException e) { c = null; }
		if (c == null) return new Resp(404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
		String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(c.name) + "</title></head><body><h1>" + esc(c.name) + "</h1><p>"
				+ show(c.created, "dd/MM/yyyy") + " &middot; " + c.totalTime + " &middot; " + c.calories + " kcal</p></body></html>";
		return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
	}
	static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
	synchronized byte[] upload(String key) { return uploads.get(key); }

	// ---- the install tracker's attribution service (com.cylevik.tracker.Tracker's "/cn/" and "/ae/" requests) ----
	synchronized Resp track(String request) {
		tracked.add(request);
		return new Resp(200, "text/plain; charset=utf-8", new byte[0]);
	}
}
