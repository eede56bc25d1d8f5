/*
 * Maps the Unit from a successful DFS save to a success Result.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import com.alvavia.unifihome.util.Result

internal val SaveDfsStateSuccess: (Unit) -> Result<Unit> = { Result.Success(Unit) }
