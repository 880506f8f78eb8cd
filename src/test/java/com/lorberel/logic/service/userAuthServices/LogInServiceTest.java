package com.lorberel.logic.service.userAuthServices;

import com.example.model.request.LogInRequest;
import com.example.model.request.SignUpRequest;
import com.lorberel.logic.entities.User;
import com.zalvotor.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LogInServiceTest {
    private final User[] user = new User[1];
    private final String[] failure = new String[1];

    @Before
    public void signUp() throws Exception {
        StubBackend.start();
        new SignUpService(new SignUpService.signUpCallBack() {
            @Override
            public void onSuccess(User u) {
                user[0] = u;
            }

            @Override
            public void onFailure(String message) {
                failure[0] = message;
            }
        }).userSignUp(new SignUpRequest("Ann", "ann.service@example.com", "Secret1!", "signUp"));
        StubBackend.await(() -> user[0] != null || failure[0] != null);
        user[0] = null;
        failure[0] = null;
    }

    private void logIn(String password) {
        new LogInService(new LogInService.LoginCallBack() {
            @Override
            public void onSuccess(User u) {
                user[0] = u;
            }

            @Override
            public void onFailure(String message) {
                failure[0] = message;
            }
        }).userLogin(new LogInRequest("ann.service@example.com", password, "login"));
        StubBackend.await(() -> user[0] != null || failure[0] != null);
    }

    @Test
    public void rightPasswordGivesTheUser() {
        logIn("Secret1!");
        assertEquals("Ann", user[0].getUserName());
        assertEquals("ann.service@example.com", user[0].getEmail());
    }

    @Test
    public void wrongPasswordIsRefused() {
        logIn("wrong");
        assertNull(user[0]);
        assertEquals("Wrong username or password", failure[0]);
    }
}
