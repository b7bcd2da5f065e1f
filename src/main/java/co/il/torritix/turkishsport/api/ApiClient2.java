/*
 * Wraps the app's server endpoints: each public method takes the caller's ApiResponseHandler,
 * builds query parameters or a UTF-8 JSON body, adds headers from buildHeaders and passes
 * everything to static ApiClient helpers, so results reach the caller only through that handler.
 * Most methods first call checkNetworkConnection with the handler's silent flag. When offline they
 * return without sending, and a non-silent call from an activity context may show a warning
 * dialog. The one shared state is the context, which supplies session tokens, package and device
 * details, the connectivity service and the dialog host. Headers are rebuilt on every call, so new
 * session tokens apply to the next request.
 */
package co.il.torritix.turkishsport.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.TurkishSportApplication;
import co.il.torritix.turkishsport.dialogs.ConfirmDialog;
import co.il.torritix.turkishsport.entities.ParticipantPresence;
import co.il.torritix.turkishsport.entities.PreferedDate;
import co.il.torritix.turkishsport.entities.UserMoreDetails;
import co.il.torritix.turkishsport.entities.ondemand.ExerciseStat;
import co.il.torritix.turkishsport.session.SessionManager;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 {
    /**
     * Supplies session data, package info, system services and the dialog host; when null,
     * checkNetworkConnection skips its check and reports connected.
     */
    private Context context = null;

    public ApiClient2(Context context) {
        this.context = context;
    }

    /**
     * Plain authenticated GET with no parameters, the same shape as getAllCities, getMonthStats,
     * getAllComplexes and the other no-argument fetchers below.
     */
    public void getSettings(ApiResponseHandler handler) {
        // When offline nothing is sent and this class never calls the handler, so a caller waiting
        // on it gets no reply for this request.
        if (this.checkNetworkConnection(handler.isSilent())) {
            ApiClient.getWithHeaders(this.context, "settings/all", this.buildHeaders(), handler);
        }
    }

    /**
     * Posts a finished on-demand session as one JSON object whose onDemandExerciseStats array
     * holds one object per ExerciseStat; a null list throws at size() before any request is made.
     */
    public void reportOnDemandStats(int onDemandTrainingId, String totalTime, int calories, double distance, ArrayList<ExerciseStat> onDemandExerciseStats, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            JSONObject json = new JSONObject();

            try {
                json.put("id", onDemandTrainingId);
                json.put("totalTime", totalTime);
                json.put("calories", calories);
                // org.json rejects NaN or infinite doubles with JSONException; the catch below
                // then skips the later keys, including the stats array, and the partial object is
                // still posted.
                json.put("distance ", distance);
                JSONArray jsonArray = new JSONArray();
                // The array is attached before it is filled; org.json keeps the reference, so
                // entries added in the loop still appear in the serialized body.
                json.put("onDemandExerciseStats", jsonArray);

                // For two stats the body ends with onDemandExerciseStats holding two objects, each
                // with excericeNumber and excercisePerformed, in list order.
                for (int i = 0; i < onDemandExerciseStats.size(); ++i) {
                    JSONObject essJson = new JSONObject();
                    ExerciseStat ess = onDemandExerciseStats.get(i);
                    essJson.put("excericeNumber", ess.getExcericeNumber());
                    essJson.put("excercisePerformed", ess.getExcercisePerformed());
                    jsonArray.put(essJson);
                }
            } catch (JSONException ignored) {
            }

            org.apache.http.entity.StringEntity entity = null;

            try {
                // UTF-8 is a charset every Java platform must support, so this catch does not fire
                // in practice; if it did, entity would stay null and postJson would get no body.
                // The same pattern repeats in every JSON method here.
                entity = new org.apache.http.entity.StringEntity(json.toString(), "UTF-8");
                // Marks the body as JSON; without it the entity would keep StringEntity's default
                // text/plain content type.
                entity.setContentType("application/json");
            } catch (UnsupportedEncodingException ignored) {
            }

            ApiClient.postJson(this.context, "onDemandTraining/reportStats", this.buildHeaders(), entity, handler);
        }
    }

    public void getAllCities(ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            ApiClient.getWithHeaders(this.context, "locations/getAllCities", this.buildHeaders(), handler);
        }
    }

    public void getMonthStats(ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            ApiClient.getWithHeaders(this.context, "training/monthStats", this.buildHeaders(), handler);
        }
    }

    public void getOnDemandSelectors(ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            ApiClient.getWithHeaders(this.context, "onDemandTraining/selectores", this.buildHeaders(), handler);
        }
    }

    /**
     * Sends the three selector ids as string query parameters on a GET, e.g. 30, 2 and 5 become
     * totalTimeInMinutes=30, purposesId=2 and bodyAreaId=5.
     */
    public void startOnDemandTraining(int totalTimeInMinutes, int purposesId, int bodyAreaId, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            RequestParams params = new RequestParams();
            params.put("totalTimeInMinutes", Integer.toString(totalTimeInMinutes));
            params.put("purposesId", Integer.toString(purposesId));
            params.put("bodyAreaId", Integer.toString(bodyAreaId));
            ApiClient.getWithParams(this.context, "onDemandTraining/startTraining", this.buildHeaders(), params, handler);
        }
    }

    public void getAllComplexes(ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            ApiClient.getWithHeaders(this.context, "complex/all", this.buildHeaders(), handler);
        }
    }

    public void extendWorkout(ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            ApiClient.getWithHeaders(this.context, "users/extendWorkout", this.buildHeaders(), handler);
        }
    }

    /**
     * complexId is unboxed, so a null id throws NullPointerException before anything is sent.
     */
    public void getComplexFacilities(Integer complexId, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            RequestParams params = new RequestParams();
            params.put("complexid", Integer.toString(complexId.intValue()));
            ApiClient.getWithParams(this.context, "complex/facilities", this.buildHeaders(), params, handler);
        }
    }

    /**
     * Lookup by group event id; the lowercase groupeventid key is shared by getGroupEvent,
     * checkInToGroup, signInToGroup, cancelGroupSignIn, cancelWaitingList and getGroupSurvey.
     */
    public void getGroupParticipants(int groupEventId, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            RequestParams params = new RequestParams();
            params.put("groupeventid", Integer.toString(groupEventId));
            ApiClient.getWithParams(this.context, "groupTraining/participants", this.buildHeaders(), params, handler);
        }
    }

    /**
     * Serializes the whole presence list as a JSON array with Gson; the body holds only that
     * array, so the event id is appended to the path as a query string.
     */
    public void reportGroupParticipants(int groupEventId, ArrayList<ParticipantPresence> presense, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            // The TypeToken subclass carries List<ParticipantPresence> at runtime, which Gson
            // needs because the list's element type is erased.
            Type listType = (new ParticipantPresenceListType(this)).getType();
            JsonElement json = (new Gson()).toJsonTree(presense, listType);
            StringEntity entity = null;

            try {
                entity = new StringEntity(json.toString(), "UTF-8");
                entity.setContentType("application/json");
            } catch (UnsupportedEncodingException ignored) {
            }

            ApiClient.postJson(this.context, "groupTraining/reportParticipants?groupEventId=" + groupEventId, this.buildHeaders(), entity, handler);
        }
    }

    /**
     * Same pattern as reportGroupParticipants: answers 3, 1 and 4 are posted as the body [3,1,4],
     * with the event id in the query string.
     */
    public void setGroupSurvey(int groupEventId, ArrayList<Integer> answers, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            Type listType = (new IntegerListType(this)).getType();
            JsonElement json = (new Gson()).toJsonTree(answers, listType);
            StringEntity entity = null;

            try {
                entity = new StringEntity(json.toString(), "UTF-8");
                entity.setContentType("application/json");
            } catch (UnsupportedEncodingException ignored) {
            }

            ApiClient.postJson(this.context, "groupTraining/setSurvey?groupEventId=" + groupEventId, this.buildHeaders(), entity, handler);
        }
    }

    /**
     * Coordinates go as decimal strings, e.g. 32.08 becomes latitude=32.08; Double.toString
     * switches to scientific notation below 0.001, so a longitude of 0.0001 is sent as 1.0E-4.
     */
    public void getGroupLobby(double latitude, double longitude, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            RequestParams params = new RequestParams();
            params.put("latitude", Double.toString(latitude));
            params.put("longitude", Double.toString(longitude));
            ApiClient.getWithParams(this.context, "groupTraining/lobby", this.buildHeaders(), params, handler);
        }
    }

    /**
     * Sends the event id together with the current coordinates, formatted the same way as in
     * getGroupLobby.
     */
    public void getGroupEvent(String qrKey, int groupEventId, double latitude, double longitude, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            RequestParams params = new RequestParams();
            params.put("latitude", Double.toString(latitude));
            params.put("longitude", Double.toString(longitude));
            params.put("groupeventid", Integer.toString(groupEventId));
            ApiClient.getWithParams(this.context, "groupTraining/get", this.buildHeaders(), params, handler);
        }
    }

    /**
     * Check-in, sign-in and the two cancel calls differ only in path; each is a GET carrying just
     * the event id.
     */
    public void checkInToGroup(int groupEventId, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            RequestParams params = new RequestParams();
            params.put("groupeventid", Integer.toString(groupEventId));
            ApiClient.getWithParams(this.context, "groupTraining/checkin", this.buildHeaders(), params, handler);
        }
    }

    public void signInToGroup(int groupEventId, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            RequestParams params = new RequestParams();
            params.put("groupeventid", Integer.toString(groupEventId));
            ApiClient.getWithParams(this.context, "groupTraining/signIn", this.buildHeaders(), params, handler);
        }
    }

    public void cancelGroupSignIn(int groupEventId, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            RequestParams params = new RequestParams();
            params.put("groupeventid", Integer.toString(groupEventId));
            ApiClient.getWithParams(this.context, "groupTraining/cancelSignIn", this.buildHeaders(), params, handler);
        }
    }

    public void cancelWaitingList(int groupEventId, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            RequestParams params = new RequestParams();
            params.put("groupeventid", Integer.toString(groupEventId));
            ApiClient.getWithParams(this.context, "groupTraining/cancelWaitingList", this.buildHeaders(), params, handler);
        }
    }

    public void getGroupSurvey(int groupEventId, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            RequestParams params = new RequestParams();
            params.put("groupeventid", Integer.toString(groupEventId));
            ApiClient.getWithParams(this.context, "groupTraining/getSurvey", this.buildHeaders(), params, handler);
        }
    }

    /**
     * delayedDate is passed through unchanged, so its format is whatever the caller supplies.
     */
    public void delayTraining(String delayedDate, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            RequestParams params = new RequestParams();
            params.put("delayedDate", delayedDate);
            ApiClient.getWithParams(this.context, "training/delayed", this.buildHeaders(), params, handler);
        }
    }

    public void getTrainingHistory(ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            ApiClient.getWithHeaders(this.context, "training/history", this.buildHeaders(), handler);
        }
    }

    public void getTrainingStats(ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            ApiClient.getWithHeaders(this.context, "training/stats", this.buildHeaders(), handler);
        }
    }

    public void getTrainingSummary(int id, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            RequestParams params = new RequestParams();
            params.put("id", Integer.toString(id));
            ApiClient.getWithParams(this.context, "training/getSummary", this.buildHeaders(), params, handler);
        }
    }

    /**
     * Chooses one of three endpoints: a positive weekNumber wins, otherwise a non-empty date,
     * otherwise the current plan. For example (2, "x", null) asks by week and ignores the date,
     * while (0, "", true) asks for the current plan with alternateWorkPlan=true.
     */
    public void getWorkPlan(int weekNumber, String date, Boolean isWaitingDate, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            if (weekNumber > 0) {
                RequestParams params = new RequestParams();
                params.put("weekNumber", Integer.toString(weekNumber));
                ApiClient.getWithParams(this.context, "training/getFutureUserWorkPlanByWeek", this.buildHeaders(), params, handler);
            } else {
                RequestParams params;
                if (date != null && date.length() > 0) {
                    params = new RequestParams();
                    params.put("date", date);
                    ApiClient.getWithParams(this.context, "training/getFutureUserWorkPlan", this.buildHeaders(), params, handler);
                } else {
                    params = new RequestParams();
                    // Only this branch reads isWaitingDate and unboxes it, so a null flag throws
                    // here but is harmless in the other two branches.
                    params.put("alternateWorkPlan", Boolean.toString(isWaitingDate.booleanValue()));
                    ApiClient.getWithParams(this.context, "training/getCurrentWorkPlan", this.buildHeaders(), params, handler);
                }
            }
        }

    }

    public void getAllWeeksPlan(ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            ApiClient.getWithHeaders(this.context, "training/getAllWeeksPlan", this.buildHeaders(), handler);
        }

    }

    /**
     * Starts training on the server with a GET; nothing from the reply is stored here, so any
     * result must be taken from the handler.
     */
    public void startTrainingSession(ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            ApiClient.getWithHeaders(this.context, "training/start", this.buildHeaders(), handler);
        }

    }

    public void getUpcomingTrainingDate(ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            ApiClient.getWithHeaders(this.context, "training/upcomingTrainingDate", this.buildHeaders(), handler);
        }

    }

    /**
     * Posts the two difficulty rates for training id as JSON; with literal keys and int values
     * these puts do not fail.
     */
    public void setTrainingFeedback(int id, int aerobicsDifficultyRate, int powerDifficultyRate, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            JSONObject json = new JSONObject();

            try {
                json.put("id", id);
                json.put("aerobicsDifficultyRate", aerobicsDifficultyRate);
                json.put("powerDifficultyRate", powerDifficultyRate);
            } catch (JSONException ignored) {
            }

            StringEntity entity = null;

            try {
                entity = new StringEntity(json.toString(), "UTF-8");
                entity.setContentType("application/json");
            } catch (UnsupportedEncodingException ignored) {
            }

            ApiClient.postJson(this.context, "training/setFeedback", this.buildHeaders(), entity, handler);
        }

    }

    public void removeTrainingSummary(int id, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            RequestParams params = new RequestParams();
            params.put("id", Integer.toString(id));
            ApiClient.getWithParams(this.context, "training/removeSummary", this.buildHeaders(), params, handler);
        }

    }

    /**
     * Ends training id on the server with a GET carrying the id as a query parameter, like
     * getTrainingSummary and removeTrainingSummary.
     */
    public void stopTraining(int id, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            RequestParams params = new RequestParams();
            params.put("id", Integer.toString(id));
            ApiClient.getWithParams(this.context, "training/stopTraining", this.buildHeaders(), params, handler);
        }

    }

    /**
     * Posts the end-of-training summary. The float distance widens to a double when put; a NaN or
     * infinite distance throws, so the two rates and isCompleted are dropped and the partial
     * object is still sent.
     */
    public void setTrainingSummary(int id, boolean isCompleted, String totalTime, int calories, float distance, int aerobicsDifficultyRate, int powerDifficultyRate, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            JSONObject json = new JSONObject();

            try {
                json.put("id", id);
                json.put("totalTime", totalTime);
                json.put("calories", calories);
                json.put("distance", distance);
                json.put("aerobicsDifficultyRate", aerobicsDifficultyRate);
                json.put("powerDifficultyRate", powerDifficultyRate);
                json.put("isCompleted", isCompleted);
            } catch (JSONException ignored) {
            }

            StringEntity entity = null;

            try {
                entity = new StringEntity(json.toString(), "UTF-8");
                entity.setContentType("application/json");
            } catch (UnsupportedEncodingException ignored) {
            }

            ApiClient.postJson(this.context, "training/setSummary", this.buildHeaders(), entity, handler);
        }

    }

    /**
     * Passes null headers, so this request carries no session token and none of the device
     * headers; the token travels only in the JSON body.
     */
    public void facebookConnect(String fbAccessToken, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            JSONObject json = new JSONObject();

            try {
                json.put("fbccessToken", fbAccessToken);
            } catch (JSONException ignored) {
            }

            StringEntity entity = null;

            try {
                entity = new StringEntity(json.toString(), "UTF-8");
                entity.setContentType("application/json");
            } catch (UnsupportedEncodingException ignored) {
            }

            ApiClient.postJson(this.context, "users/facebookConnect", null, entity, handler);
        }

    }

    /**
     * Unlike most methods here it skips checkNetworkConnection, so no offline dialog appears and
     * the request is always handed to ApiClient, with null params.
     */
    public void getUserInfo(ApiResponseHandler handler) {
        ApiClient.getWithParams(this.context, "users/getUserInfo", this.buildHeaders(), null, handler);
    }

    /**
     * Credentials go in a JSON body with null headers, as in facebookConnect, so no token or
     * device headers are sent.
     */
    public void login(String email, String password, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            JSONObject json = new JSONObject();

            try {
                json.put("email", email);
                json.put("password", password);
            } catch (JSONException ignored) {
            }

            StringEntity entity = null;

            try {
                entity = new StringEntity(json.toString(), "UTF-8");
                entity.setContentType("application/json");
            } catch (UnsupportedEncodingException ignored) {
            }

            ApiClient.postJson(this.context, "users/login", null, entity, handler);
        }

    }

    /**
     * Also skips the connectivity check; the flag is added to the params as a Boolean object
     * rather than a string.
     */
    public void agreeNewsletterTerms(boolean agree, ApiResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("agree", Boolean.valueOf(agree));
        ApiClient.getWithParams(this.context, "users/agreeNewsLetterNewTerms", this.buildHeaders(), params, handler);
    }

    public void agreeHealthCare(ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            ApiClient.getWithHeaders(this.context, "users/agreeHealthCare", this.buildHeaders(), handler);
        }

    }

    /**
     * Posts both switches as JSON booleans, e.g. notificationOn true and facebookOn false.
     */
    public void updateUserSettings(boolean notificationOn, boolean facebookOn, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            JSONObject json = new JSONObject();

            try {
                json.put("notificationOn", notificationOn);
                json.put("facebookOn", facebookOn);
            } catch (JSONException ignored) {
            }

            StringEntity entity = null;

            try {
                entity = new StringEntity(json.toString(), "UTF-8");
                entity.setContentType("application/json");
            } catch (UnsupportedEncodingException ignored) {
            }

            ApiClient.postJson(this.context, "users/settings", this.buildHeaders(), entity, handler);
        }

    }

    /**
     * All three passwords are forwarded as given; this method does not compare newPassword with
     * confirmPassword.
     */
    public void changePassword(String oldPassword, String newPassword, String confirmPassword, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            JSONObject json = new JSONObject();

            try {
                json.put("oldPassword", oldPassword);
                json.put("newPassword", newPassword);
                json.put("confirmPassword", confirmPassword);
            } catch (JSONException ignored) {
            }

            StringEntity entity = null;

            try {
                entity = new StringEntity(json.toString(), "UTF-8");
                entity.setContentType("application/json");
            } catch (UnsupportedEncodingException ignored) {
            }

            ApiClient.postJson(this.context, "users/changePassword", this.buildHeaders(), entity, handler);
        }

    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100 into memory and uploads the bytes as the
     * multipart part named file; no connectivity check is made, and a null image throws at
     * compress.
     */
    public void setProfileImage(Bitmap image, String filePath, ApiResponseHandler handler) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] data = bos.toByteArray();
        RequestParams params = new RequestParams();
        params.put("file", new ByteArrayInputStream(data));
        // A stream can be read only once, so the entity is marked non-repeatable.
        params.setHttpEntityIsRepeatable(false);
        ApiClient.postMultipart(this.context, params, "users/setProfileImage", this.buildHeaders(), handler);
    }

    /**
     * Posts the same body that setUserMoreDetails sends, built by toUserDetailsEntity, to a
     * training endpoint instead.
     */
    public void checkTrainingPlanChange(UserMoreDetails data, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            StringEntity entity = this.toUserDetailsEntity(data);
            ApiClient.postJson(this.context, "training/checkTrainingPlanChange", this.buildHeaders(), entity, handler);
        }

    }

    public void setUserMoreDetails(UserMoreDetails data, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            StringEntity entity = this.toUserDetailsEntity(data);
            ApiClient.postJson(this.context, "users/setUserMoreDetails", this.buildHeaders(), entity, handler);
        }

    }

    /**
     * Flattens UserMoreDetails into JSON; null data throws. A JSONException from any put skips
     * every key after it and the partial object is still returned.
     */
    private StringEntity toUserDetailsEntity(UserMoreDetails data) {
        JSONObject json = new JSONObject();

        try {
            json.put("isMale", data.isIsMale());
            // org.json removes a key whose value is null, so a null birthDate or residenceName is
            // simply absent from the body.
            json.put("birthDate", data.getBirthDate());
            json.put("height", data.getHeight());
            json.put("weight", data.getWeight());
            json.put("level", data.getLevel());
            json.put("isSmoker", data.isIsSmoker());
            json.put("isSufferingBackPain", data.isIsSufferingBackPain());
            json.put("isPublicFitnessComplex", data.isIsPublicFitnessComplex());
            JSONArray jsonArray;
            int i;
            JSONObject preferedDateJson;
            PreferedDate preferedDate;
            // preferedDates and preferedEx are omitted when null but sent as empty arrays when
            // empty.
            if (data.getPreferedDates() != null) {
                jsonArray = new JSONArray();
                json.put("preferedDates", jsonArray);

                for (i = 0; i < data.getPreferedDates().size(); ++i) {
                    preferedDateJson = new JSONObject();
                    preferedDate = data.getPreferedDates().get(i);
                    // Two dates give preferedDates as two objects, each with day and hour, in list
                    // order.
                    preferedDateJson.put("day", preferedDate.getDay());
                    preferedDateJson.put("hour", preferedDate.getHour());
                    jsonArray.put(preferedDateJson);
                }
            }

            if (data.getPreferedEx() != null) {
                jsonArray = new JSONArray();
                json.put("preferedEx", jsonArray);

                for (i = 0; i < data.getPreferedEx().size(); ++i) {
                    jsonArray.put(data.getPreferedEx().get(i));
                }
            }

            json.put("intrestedOnlyInRunning", data.isIntrestedOnlyInRunning());
            if (data.getUserFitnessComplexContent() != null) {
                // The variable is reused for a nested object holding the complex's id, coordinates
                // and name.
                preferedDateJson = new JSONObject();
                preferedDateJson.put("id", data.getUserFitnessComplexContent().getId());
                preferedDateJson.put("latitude", data.getUserFitnessComplexContent().getLatitude());
                preferedDateJson.put("longitude", data.getUserFitnessComplexContent().getLongitude());
                preferedDateJson.put("name", data.getUserFitnessComplexContent().getName());
                json.put("userFitnessComplexContent", preferedDateJson);
            }

            json.put("cityId", data.getCityId());
            json.put("residenceName", data.getResidenceName());
            json.put("residenceLatitude", data.getResidenceLatitude());
            json.put("residenceLongitude", data.getResidenceLongitude());
        } catch (JSONException ignored) {
        }

        StringEntity entity = null;

        try {
            entity = new StringEntity(json.toString(), "UTF-8");
            entity.setContentType("application/json");
        } catch (UnsupportedEncodingException ignored) {
        }

        return entity;
    }

    /**
     * Unlike login it sends the session headers too; when no token is stored, buildHeaders leaves
     * the token headers out.
     */
    public void register(String name, String email, String password, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            JSONObject json = new JSONObject();

            try {
                json.put("fullName", name);
                json.put("email", email);
                json.put("password", password);
            } catch (JSONException ignored) {
            }

            StringEntity entity = null;

            try {
                entity = new StringEntity(json.toString(), "UTF-8");
                entity.setContentType("application/json");
            } catch (UnsupportedEncodingException ignored) {
            }

            ApiClient.postJson(this.context, "users/register", this.buildHeaders(), entity, handler);
        }

    }

    /**
     * Posts the push device token with the fixed deviceType 2, the same value logout sends.
     */
    public void registerDevice(String deviceToken, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            JSONObject json = new JSONObject();

            try {
                json.put("deviceToken", deviceToken);
                json.put("deviceType", 2);
            } catch (JSONException ignored) {
            }

            StringEntity entity = null;

            try {
                entity = new StringEntity(json.toString(), "UTF-8");
                entity.setContentType("application/json");
            } catch (UnsupportedEncodingException ignored) {
            }

            ApiClient.postJson(this.context, "users/registerDevice", this.buildHeaders(), entity, handler);
        }

    }

    /**
     * Raw GET of url as given, with null params, no session headers and no connectivity check; the
     * file handler receives the response.
     */
    public void sendRequest(String url, FileAsyncHttpResponseHandler responseHandler) {
        ApiClient.get(url, null, responseHandler);
    }

    /**
     * Sends the same token and deviceType body as registerDevice, with session headers.
     */
    public void logout(String deviceToken, ApiResponseHandler handler) {
        if (this.checkNetworkConnection(handler.isSilent())) {
            JSONObject json = new JSONObject();

            try {
                json.put("deviceToken", deviceToken);
                json.put("deviceType", 2);
            } catch (JSONException ignored) {
            }

            StringEntity entity = null;

            try {
                entity = new StringEntity(json.toString(), "UTF-8");
                entity.setContentType("application/json");
            } catch (UnsupportedEncodingException ignored) {
            }

            ApiClient.postJson(this.context, "users/logout", this.buildHeaders(), entity, handler);
        }

    }

    // Session tokens plus app and device details sent with every request.
    private Header[] buildHeaders() {
        // A fresh list per call, so each request reads the tokens currently held by
        // SessionManager.
        ArrayList headers = new ArrayList();
        SessionManager session = new SessionManager(this.context);
        String accessToken = session.getAccessToken();
        // Missing or empty tokens leave their header out instead of sending an empty value.
        if (accessToken != null && !accessToken.isEmpty()) {
            headers.add(new BasicHeader("AccessToken", accessToken));
        }

        String fbAccessToken = session.getFbAccessToken();
        if (fbAccessToken != null && !fbAccessToken.isEmpty()) {
            headers.add(new BasicHeader("FbAccessToken", fbAccessToken));
        }

        try {
            // If the package lookup fails, AppVersion is left out and the remaining headers are
            // still sent.
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            headers.add(new BasicHeader("AppVersion", packageInfo.versionName));
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // DeviceId is added even when this lookup returns null.
        String deviceId = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        headers.add(new BasicHeader("DeviceId", deviceId));
        headers.add(new BasicHeader("DeviceOS", "Android"));
        headers.add(new BasicHeader("DeviceOSVersion", Build.VERSION.RELEASE));
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive: manufacturer Samsung with model SM-G960F becomes Samsung
        // SM-G960F, LGE with Nexus 5 becomes LGE Nexus 5, and a model already starting with the
        // manufacturer is kept as is.
        if (!model.startsWith(manufacturer)) {
            model = manufacturer + " " + model;
        }

        headers.add(new BasicHeader("DeviceModel", model));
        // Java arrays are covariant, so the BasicHeader array can be returned as Header[].
        return (Header[]) headers.toArray(new BasicHeader[headers.size()]);
    }

    // Returns whether a network is available; unless silent, warns the user when offline.
    private boolean checkNetworkConnection(boolean silent) {
        boolean isConnected = true;
        // With no context the check is skipped and the request proceeds as if online.
        if (this.context != null) {
            ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A network that is still connecting counts as connected.
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            // The warning needs a FragmentActivity to host the dialog; with any other context the
            // method just returns false.
            if (!isConnected && !silent && this.context instanceof FragmentActivity) {
                String confirmText = this.context.getString(R.string.confirm_text);
                Boolean mainScreenReady = TurkishSportApplication.isMainScreenReady();
                // A null readiness flag counts as not ready, so no dialog appears before the main
                // screen is up; the method still returns false.
                if (mainScreenReady != null && mainScreenReady.booleanValue()) {
                    ConfirmDialog networkErrorDialog = new ConfirmDialog("", this.context.getString(R.string.elite_network_off_error), confirmText, new NetworkWarningClickListener(this));
                    // Not cancelable, so the user must press the confirm button; each offline call
                    // while the screen is ready shows a new dialog tagged networkWarning.
                    networkErrorDialog.setCancelable(false);
                    networkErrorDialog.show(((FragmentActivity) this.context).getSupportFragmentManager(), "networkWarning");
                }
            }
        }

        return isConnected;
    }
}
