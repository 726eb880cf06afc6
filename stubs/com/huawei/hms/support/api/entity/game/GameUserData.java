// Stand-in for the HMS SDK, which no registry here serves: just enough for MyPay to run.
package com.huawei.hms.support.api.entity.game;

public class GameUserData {
    private final Integer isAuth;

    public GameUserData(Integer isAuth) {
        this.isAuth = isAuth;
    }

    public Integer getIsAuth() {
        return isAuth;
    }
}
