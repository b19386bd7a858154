package com.zalravio.common.viewModel;

import androidx.annotation.IntRange;

/**
 * ClassName: LoadStatusSpec<br>
 * Description: 用于解析加载状态的工具类<br>
 * 加载状态由请求码和请求状态组成<br>
 * 当省略请求码时，请求码默认为DEFAULT_REQUEST_CODE<br>
 * <pre>
 *  +----------------+-------+
 *  | 28 bits        | 4 bit |
 *  +----------------+-------+
 *  |    RequestId   | 状态码|
 *  +----------------+-------+
 * </pre>
 *
 */
public final class LoadStatusSpec {

    /**
     * 将请求码和请求状态组合成加载状态
     * @param status 状态码
     * @param requestCode 请求码
     * @return 加载状态
     */
    public static int makeStatusSpec(int status, @IntRange(from = 0, to = 0xFFFFFFF) int requestCode) {
        // The request code goes in the upper bits and the status in the low 4. For example, status
        // 2 with request code 5 gives 2 | 5 << 4 = 82.
        return status | requestCode << 4;
    }

    /**
     * 从加载状态中提取请求码
     * @param statusSpec 加载状态
     * @return 请求码
     */
    public static int getRequestCode(int statusSpec){
        // The shift drops the status bits, so 82 >>> 4 = 5.
        return statusSpec >>> 4;
    }

    /**
     * 从加载状态中提取状态码
     * @param statusSpec 加载状态
     * @return 状态码
     */
    public static int getStatus(int statusSpec){
        // Keeps only the low 4 bits, so 82 & 0b1111 = 2.
        return statusSpec & 0b1111;
    }

    /**
     * 默认的请求码
     */
    public static final int DEFAULT_REQUEST_CODE = 134217727;
}
