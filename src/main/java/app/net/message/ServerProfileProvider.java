/*
 * Declares how server profiles are supplied: a readiness check, lists filtered by direct and
 * HTTP-proxy flags, updates, and follow-up profiles after a base one.
 */
package app.net.message;

import com.tencent.wnsnetsdk.session.ServerProfile;

public abstract class ServerProfileProvider
{
	public abstract boolean isReady();

	public abstract ServerProfile[] getServerProfiles(boolean enableDirect, boolean enableHttpProxy);

	public abstract boolean updateServerProfile(ServerProfile serverProfile);

	public abstract ServerProfile[] getNextServerProfiles(ServerProfile baseServerProfile, int number);
}
