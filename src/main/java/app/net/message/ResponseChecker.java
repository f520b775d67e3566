package app.net.message;

/**
 * 应答包校验
 */
public interface ResponseChecker {

	/**
	 * 校验应答码
	 *
	 * @param code 应答码
	 */
	boolean checkCode(int code);

	/**
	 * 校验应答码和包体
	 *
	 * @param isActionInvalid
	 *            请求包请求Action是否无效
	 * @param isSignInvalid
	 *            请求包签名是否无效
	 * @param isLoginInfoInvalid
	 *            请求包登录态信息是否无效
	 * @param code
	 *            应答码
	 */
	boolean checkPacket(boolean isActionInvalid, boolean isSignInvalid, boolean isLoginInfoInvalid, int code, byte[] serviceCmd);

	/**
	 * 校验包体
	 */
	boolean checkBytes(byte[] decompressedBuffer);
}
