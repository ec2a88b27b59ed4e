// Stand-in for NetEase NIM SDK's Team (com.netease.nimlib.sdk.team.model): a team as TeamService answers it.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    /** The account that created the team; null for a team that came into being by a join. */
    String getCreator();

    int getMemberCount();
}
