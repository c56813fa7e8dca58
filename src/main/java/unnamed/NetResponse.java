/*
 * A plain holder of a status code, a message and a success flag, each set and read through its
 * accessors. Unset fields stay 0, null and false.
 */
package unnamed;

/**
 * NetworkManager's answer to a request.
 */
public class NetResponse {
    private int code;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
