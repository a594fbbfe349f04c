package com.fentalin.roshanara;

import static org.junit.Assert.assertTrue;

import com.fentalin.roshanara.view.activity.MainActivityFirst;
import com.fentalin.roshanara.view.fragment.MainFragment;

import org.junit.Test;

public class MainScreenTest extends ClubTestBase {

    @Test
    public void mainScreenOpensWithToolbarDrawerAndHome() {
        registered("+919000000001");
        MainActivityFirst activity = openMain();
        waitFor("home screen", () -> shown(activity) instanceof MainFragment);
        String screen = text(activity.getWindow().getDecorView());
        System.out.println(screen);
        assertTrue(screen, screen.contains("Gallery"));
    }
}
