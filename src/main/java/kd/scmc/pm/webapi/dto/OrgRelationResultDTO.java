package kd.scmc.pm.webapi.dto;

import kd.bos.openapi.common.custom.annotation.ApiModel;

/**
 * 受委托组织（组织id、编码、名称）
 */
@ApiModel
public class OrgRelationResultDTO extends OrgQueryResultDTO {
}
