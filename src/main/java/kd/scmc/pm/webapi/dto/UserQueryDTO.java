/*
 * User lookup request by id, code or name; the labels say only one of the three is given and that
 * the name is matched fuzzily.
 */
package kd.scmc.pm.webapi.dto;

import java.io.Serializable;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

/**
 * 用户查询，三选一
 */
@ApiModel
public class UserQueryDTO implements Serializable {

    /**
     * Nothing here enforces the one-of-three rule: every field is null until set, and several may
     * be set at once.
     */
    @ApiParam("用户id(三选一)")
    private Long userId;

    @ApiParam("用户编码(三选一)")
    private String userNumber;

    @ApiParam("用户名称（三选一，模糊匹配）")
    private String userName;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
