package com.talmedor.pxjymerchant;

import com.talmedor.pxjymerchant.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AccountJobsTest extends BackendTest {

    @Test
    public void approvedMerchantLogsIn() throws Exception {
        MainActivity main = login(approvedMerchant(true));
        waitFor(() -> main.findViewById(R.id.menuBtn).getVisibility() == android.view.View.VISIBLE);
        assertEquals("发布职位", text(main, R.id.menuBtn));
    }
}
