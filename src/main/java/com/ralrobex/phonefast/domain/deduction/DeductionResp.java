/*
 * Wraps a single DeductionAmountConfigVo as the body of a deduction response; the field stays null
 * until it is set.
 */
package com.ralrobex.phonefast.domain.deduction;

public class DeductionResp {

    private DeductionAmountConfigVo deductionAmountConfigVo;

    public DeductionAmountConfigVo getDeductionAmountConfigVo() {
        return deductionAmountConfigVo;
    }

    public void setDeductionAmountConfigVo(DeductionAmountConfigVo deductionAmountConfigVo) {
        this.deductionAmountConfigVo = deductionAmountConfigVo;
    }
}
