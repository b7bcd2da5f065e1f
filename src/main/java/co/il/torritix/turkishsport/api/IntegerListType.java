/*
 * Gson type token for List<Integer>, used by setGroupSurvey to serialize survey answers.
 */
package co.il.torritix.turkishsport.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListType extends TypeToken<List<Integer>> {
    final ApiClient2 apiClient;

    IntegerListType(ApiClient2 apiClient) {
        this.apiClient = apiClient;
    }
}
