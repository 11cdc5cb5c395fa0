package com.ralrobex.phonefast.domain.permissionSetup;

/**
 * @description 权限设置（应答内容不读取）
 **/
public class permissionSetupResp {
}
