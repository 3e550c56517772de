/*
 * Input for saving one chat message record inside a session, identified by its own UID and the
 * session UID, optionally linked to a question message and a task. Several yes/no properties
 * travel as boxed Integers with 1 and 0 as the documented values, and message content is passed as
 * a raw JSON string alongside the user's original input text. Plain getters and setters only; no
 * validation or parsing happens here.
 */
package kd.scmc.pm.webapi.dto.aichat;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * @Description 保存消息记录实体传参
 */
@ApiModel
public class MessageSaveDTO {

    @ApiParam(value = "消息唯一标识", required = true)
    private String messageUid;

    @ApiParam(value = "所属会话UID", required = true)
    private String sessionUid;

    @ApiParam("关联的问题消息ID")
    private String questionMsgId;

    @ApiParam("关联的任务ID")
    private String taskId;

    /**
     * Plain String, so values other than CHAT and OP_RECOMMEND are not rejected here.
     */
    @ApiParam("消息类型：CHAT / OP_RECOMMEND")
    private String msgType;

    @ApiParam("是否用户消息：1=是 0=否")
    private Integer userMessage;

    /**
     * useReasoning and reasoningEnd are separate flags, so a record states whether deep reasoning
     * was enabled and, apart from that, whether it has ended; this class does not check that they
     * agree.
     */
    @ApiParam("是否启用深度思考：1=是 0=否")
    private Integer useReasoning;

    @ApiParam("深度思考是否结束：1=是 0=否")
    private Integer reasoningEnd;

    @ApiParam("消息是否完成：1=是 0=否")
    private Integer finishFlag;

    /**
     * Kept as text; whoever reads it must parse the JSON, and malformed content is not caught in
     * this class.
     */
    @ApiParam("消息内容JSON字符串")
    private String contentJson;

    @ApiParam("用户输入的原始文本")
    private String param;

    public String getMessageUid() {
        return messageUid;
    }

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }

    public String getSessionUid() {
        return sessionUid;
    }

    public void setSessionUid(String sessionUid) {
        this.sessionUid = sessionUid;
    }

    public String getQuestionMsgId() {
        return questionMsgId;
    }

    public void setQuestionMsgId(String questionMsgId) {
        this.questionMsgId = questionMsgId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public Integer getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(Integer userMessage) {
        this.userMessage = userMessage;
    }

    public Integer getUseReasoning() {
        return useReasoning;
    }

    public void setUseReasoning(Integer useReasoning) {
        this.useReasoning = useReasoning;
    }

    public Integer getReasoningEnd() {
        return reasoningEnd;
    }

    public void setReasoningEnd(Integer reasoningEnd) {
        this.reasoningEnd = reasoningEnd;
    }

    public Integer getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(Integer finishFlag) {
        this.finishFlag = finishFlag;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
