package app.router.interceptor

object VersionComparator {

    //版本号比较，v1 < v2 为-1，v1 > v2为1
    fun compareVersions(v1: String?, v2: String?): Int {
        // 步骤 1: 检查输入是否为 null 或空
        if (v1.isNullOrEmpty() ||v2.isNullOrEmpty()) {
            return 0
        }


        // 步骤 2: 将版本号字符串分割并转换为 Mutable List<Int>
        val parts1 = toParts(v1)
        val parts2 = toParts(v2)

        // 步骤 3: 补齐两个版本号的长度（如果一个版本号比另一个短，就补 0）
        while (parts1.size != parts2.size) {
            when {
                parts1.size > parts2.size -> parts2.add(0)
                parts1.size < parts2.size -> parts1.add(0)
            }
        }

        // 步骤 4: 比较版本号中的每个部分
        for (i in parts1.indices) { // 使用 indices 遍历索引
            when {
                parts1[i] > parts2[i] -> return 1 // v1 比 v2 大，返回 1
                parts1[i] < parts2[i] -> return -1 // v1 比 v2 小，返回 -1
            }
        }

        // 步骤 5: 如果所有部分都相等，返回 0
        return 0
    }

    // A part's leading digits, 0 when it has none: "2-beta" gives 2.
    private fun toParts(v: String) =
        v.split(".").map { it.trim().takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }.toMutableList()
}
