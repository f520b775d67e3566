// Stand-in for the upgrade SDK's strategy bean: the new version's title and release notes, handed to the upgrade page.
package com.tencent.upgrade.bean

import java.io.Serializable

class UpgradeStrategy(val clientInfo: ClientInfo?) : Serializable

class ClientInfo(val title: String?, val description: String?) : Serializable
