package ralvavo.crystalcore;

public interface flickAssistInterface {
    void setLastYaw(float value);

    float getLastYaw();

    void setLastPitch(float value);

    float getLastPitch();


    float yawDiff();

    float pitchDiff();

}
