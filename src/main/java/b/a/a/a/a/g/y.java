/*
 * Declares both directions of a conversion between a w and JSON; either method may throw
 * JSONException.
 */
package b.a.a.a.a.g;

import org.json.JSONException;
import org.json.JSONObject;

public interface y {
    w a(b.a.a.a.a.b.p input, JSONObject json) throws JSONException;

    JSONObject a(w data) throws JSONException;
}
