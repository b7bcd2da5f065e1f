/*
 * Gson type token for List<ParticipantPresence>, letting reportGroupParticipants serialize the
 * presence list with its element type known at runtime.
 */
package co.il.torritix.turkishsport.api;

import co.il.torritix.turkishsport.entities.ParticipantPresence;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ParticipantPresenceListType extends TypeToken<List<ParticipantPresence>> {
    final ApiClient2 apiClient;

    ParticipantPresenceListType(ApiClient2 apiClient) {
        this.apiClient = apiClient;
    }
}
