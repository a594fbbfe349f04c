package com.fentalin.roshanara.model;

import com.fentalin.roshanara.model.notificationmodel.NotificationBadgeCountResponse;

/**
 * The reply of badge_count.php read through a Call; the same JSON as NotificationBadgeCountResponse.
 */
public class NotificationBadgeCountModel extends NotificationBadgeCountResponse {
}
