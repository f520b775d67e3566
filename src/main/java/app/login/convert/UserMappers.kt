/*
 * Maps a protobuf User into UserAccount, copying fields one to one except nick, which becomes
 * nickName. Each titleMap entry becomes a UserTitle that keeps only its desc.
 */
package app.login.convert

import app.login.model.UserAccount
import app.login.model.UserTitle
import com.tencent.trpcprotocol.tvc.userBase.userBase.User
import com.tencent.trpcprotocol.jalvofenUser.common.personBase.TitleInfo

internal fun User.toUserAccount(): UserAccount = UserAccount(
    id = id,
    type = type,
    cutID = cutID,
    nickName = nick,
    avatar = avatar,
    titles = titleMap.mapValues { it.value.toUserTitle() },
    desc = desc,
    acl = acl,
    createTime = createTime
)

internal fun TitleInfo.toUserTitle(): UserTitle = UserTitle(
    desc = desc
)
