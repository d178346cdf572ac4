// Stand-in for the InMobi SDK's InMobiUserDataModel: the user data the unified ids are asked for.
package com.inmobi.unifiedId;

public class InMobiUserDataModel {
}
