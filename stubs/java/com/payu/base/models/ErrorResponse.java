// Stand-in for PayU's SDK (billing, not served): an error the checkout reports.
package com.payu.base.models;

public class ErrorResponse {
    private String errorMessage;
    private Integer errorCode;

    public ErrorResponse() {
    }

    public ErrorResponse(Integer errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }
}
