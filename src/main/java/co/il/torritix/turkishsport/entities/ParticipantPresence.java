package co.il.torritix.turkishsport.entities;

import com.google.gson.annotations.Expose;

/**
 * Whether the coach marked a participant as present, as sent to groupTraining/reportParticipants.
 * The names match TopGroupTrainer's.
 */
public class ParticipantPresence {

    @Expose
    private Integer id;
    @Expose
    private Boolean hasCheckByCoacher;

    public ParticipantPresence(Integer id, Boolean hasCheckByCoacher) {
        this.id = id;
        this.hasCheckByCoacher = hasCheckByCoacher;
    }
}
