package sdk.data.model.voice

/**
 * A handover during a voice call; the samples carry the list of them.
 */
class VoiceCallHandover
