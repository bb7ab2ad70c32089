package com.talvilia.cashpos.push.data;

import java.util.ArrayList;

/**
 * Description 推送平台集合
 */
public class PlatformDataList extends ArrayList<PlatformData> {
}
