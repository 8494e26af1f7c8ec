// Stand-in for the callback interface of the PortSIP VoIP SDK, which no registry here serves.
// Written from this project's caller (PortSipService): exactly the callbacks it overrides.
package com.portsip;

import java.util.Set;

/**
 * Callback interface for SIP events. It covers registration, the call (invite) lifecycle keyed by
 * a long session id, refers and transfers, DTMF, in- and out-of-dialog messages, presence,
 * subscriptions, and raw audio, video and RTP data. No method has a default body, so an
 * implementer must override every one of them.
 */
public interface OnPortSIPEvent {
    void onAudioDeviceChanged(PortSipEnumDefine.AudioDevice audioDevice, Set<PortSipEnumDefine.AudioDevice> set);
    void onRTPPacketCallback(long sessionId, int mediaType, int enum_direction, byte[] bs, int packetSize);
    void onRegisterSuccess(String statusText, int statusCode, String sipMessage);
    void onRegisterFailure(String statusText, int statusCode, String sipMessage);
    void onInviteIncoming(long sessionId, String callerDisplayName, String caller, String calleeDisplayName,
            String callee, String audioCodecNames, String videoCodecNames, boolean existsAudio, boolean existsVideo,
            String sipMessage);
    void onInviteTrying(long sessionId);
    void onInviteSessionProgress(long sessionId, String audioCodecNames, String videoCodecNames,
            boolean existsEarlyMedia, boolean existsAudio, boolean existsVideo, String sipMessage);
    void onInviteRinging(long sessionId, String statusText, int statusCode, String sipMessage);
    void onInviteAnswered(long sessionId, String callerDisplayName, String caller, String calleeDisplayName,
            String callee, String audioCodecNames, String videoCodecNames, boolean existsAudio, boolean existsVideo,
            String sipMessage);
    void onInviteFailure(long sessionId, String reason, int code, String sipMessage);
    void onInviteUpdated(long sessionId, String audioCodecs, String videoCodecs, String screenCodecs,
            boolean existsAudio, boolean existsVideo, boolean existsScreen, String sipMessage);
    void onInviteConnected(long sessionId);
    void onInviteClosed(long sessionId, String sipMessage);
    void onDialogStateUpdated(String blfMonitoredUri, String blfDialogState, String blfDialogId,
            String blfDialogDirection);
    void onReceivedRefer(long sessionId, long referId, String to, String referFrom, String referSipMessage);
    void onReferAccepted(long sessionId);
    void onReferRejected(long sessionId, String reason, int code);
    void onTransferTrying(long sessionId);
    void onTransferRinging(long sessionId);
    void onACTVTransferSuccess(long sessionId);
    void onACTVTransferFailure(long sessionId, String reason, int code);
    void onReceivedSignaling(long sessionId, String signaling);
    void onSendingSignaling(long sessionId, String signaling);
    void onWaitingVoiceMessage(String messageAccount, int urgentNewMessageCount, int urgentOldMessageCount,
            int newMessageCount, int oldMessageCount);
    void onWaitingFaxMessage(String messageAccount, int urgentNewMessageCount, int urgentOldMessageCount,
            int newMessageCount, int oldMessageCount);
    void onRecvDtmfTone(long sessionId, int tone);
    void onPresenceRecvSubscribe(long subscribeId, String fromDisplayName, String from, String subject);
    void onPresenceOnline(String fromDisplayName, String from, String stateText);
    void onPresenceOffline(String fromDisplayName, String from);
    void onRecvOptions(String optionsMessage);
    void onRecvInfo(String infoMessage);
    void onRecvMessage(long sessionId, String mimeType, String subMimeType, byte[] messageData, int messageDataLength);
    void onRecvOutOfDialogMessage(String fromDisplayName, String from, String toDisplayName, String to,
            String mimeType, String subMimeType, byte[] messageData, int messageDataLengthsipMessage,
            String sipMessage);
    void onSendMessageSuccess(long sessionId, long messageId, String sipMessage);
    void onSendMessageFailure(long sessionId, long messageId, String reason, int code, String sipMessage);
    void onSendOutOfDialogMessageSuccess(long messageId, String fromDisplayName, String from, String toDisplayName,
            String to, String sipMessage);
    void onSendOutOfDialogMessageFailure(long messageId, String fromDisplayName, String from, String toDisplayName,
            String to, String reason, int code, String sipMessage);
    void onSubscriptionFailure(long subscribeId, int statusCode);
    void onSubscriptionTerminated(long subscribeId);
    void onRecvNotifyOfSubscription(long subscribeId, String notifyMessage, byte[] messageData, int messageDataLength);
    void onPlayAudioFileFinished(long sessionId, String fileName);
    void onPlayVideoFileFinished(long sessionId);
    void onAudioRawCallback(long sessionId, int callbackType, byte[] data, int dataLength, int samplingFreqHz);
    void onVideoRawCallback(long sessionId, int callbackType, int width, int height, byte[] data, int dataLength);
    void onInviteBeginingForward(String forwardTo);
    void onRemoteHold(long sessionId);
    void onRemoteUnHold(long sessionId, String audioCodecNames, String videoCodecNames, boolean existsAudio,
            boolean existsVideo);
}
