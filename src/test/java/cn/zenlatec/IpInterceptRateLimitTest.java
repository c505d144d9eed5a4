package cn.zenlatec;

import cn.zenlatec.annotation.IpIntercept;
import cn.zenlatec.data.Dangerous;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.Import;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * This imports the test-only controller so that its annotated endpoints get mapped.
 */
@Import(IpInterceptRateLimitTest.LimitedController.class)
class IpInterceptRateLimitTest extends WebTestBase {

    @RestController
    static class LimitedController {
        /**
         * Each IP gets at most two calls within 60 seconds.
         */
        @IpIntercept(count = 2, time = 60)
        @GetMapping("/test/limited")
        public String limited() {
            return "ok";
        }

        /**
         * This endpoint uses the default limits. The test below expects two calls 700 ms apart to
         * pass under them.
         */
        @IpIntercept
        @GetMapping("/test/default")
        public String defaultLimit() {
            return "ok";
        }
    }

    @Test
    void thirdCallWithinTheWindowIsRefused() throws Exception {
        for (int i = 0; i < 2; i++) {
            mockMvc.perform(get("/test/limited").header("X-Forwarded-For", "5.5.5.5")).andExpect(status().isOk());
        }
        // The third call from the same IP within the window is refused, and exactly one Dangerous
        // row is recorded.
        mockMvc.perform(get("/test/limited").header("X-Forwarded-For", "5.5.5.5")).andExpect(status().isForbidden());
        assertThat(dangerousRepository.findAll()).extracting(Dangerous::getRemark).containsExactly("频繁访问");
        mockMvc.perform(get("/test/limited").header("X-Forwarded-For", "6.6.6.6")).andExpect(status().isOk());
    }

    @Test
    void secondCallLateInTheOneSecondWindowPasses() throws Exception {
        mockMvc.perform(get("/test/default").header("X-Forwarded-For", "5.5.5.5")).andExpect(status().isOk());
        Thread.sleep(700);
        mockMvc.perform(get("/test/default").header("X-Forwarded-For", "5.5.5.5")).andExpect(status().isOk());
    }

    @Test
    void concurrentCallsAreAllCounted() throws Exception {
        Callable<Integer> call = () -> mockMvc.perform(get("/test/limited").header("X-Forwarded-For", "5.5.5.5"))
                .andReturn().getResponse().getStatus();
        // This sends 32 requests from one IP over 16 threads. Exactly 2 may return 200, so the
        // counter must not lose concurrent increments.
        ExecutorService pool = Executors.newFixedThreadPool(16);
        List<Future<Integer>> results = pool.invokeAll(Collections.nCopies(32, call));
        pool.shutdown();
        List<Integer> statuses = new ArrayList<>();
        for (Future<Integer> result : results) {
            statuses.add(result.get());
        }
        assertThat(statuses).filteredOn(s -> s == 200).hasSize(2);
    }
}
