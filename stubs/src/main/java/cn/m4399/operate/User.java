package cn.m4399.operate;

/** Stand-in for 4399's signed-in account. */
public class User {

    private final String uid;
    private final String name;
    private final String state;

    public User(String uid, String name, String state) {
        this.uid = uid;
        this.name = name;
        this.state = state;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }
}
