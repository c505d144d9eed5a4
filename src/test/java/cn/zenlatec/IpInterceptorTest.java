package cn.zenlatec;

import cn.zenlatec.data.Dangerous;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class IpInterceptorTest extends WebTestBase {

    @Test
    void listedIpIsRefusedWhateverTheSeparator() throws Exception {
        // The list mixes an ASCII comma, a full-width comma and a newline, and each entry must
        // still be recognised.
        putSettings(true, false, "1.1.1.1,9.9.9.9，8.8.8.8\n7.7.7.7").andExpect(status().isOk());
        // Only the first X-Forwarded-For entry is checked against the blacklist, and that entry is
        // also the IP recorded.
        mockMvc.perform(get("/manage/dangerous").header("X-Forwarded-For", "9.9.9.9, 10.0.0.1"))
                .andExpect(status().isForbidden());
        assertThat(dangerousRepository.findAll()).singleElement().satisfies(d -> {
            assertThat(d.getIp()).isEqualTo("9.9.9.9");
            assertThat(d.getRemark()).isEqualTo("IP拉黑");
        });
        mockMvc.perform(get("/manage/dangerous").header("X-Forwarded-For", "8.8.8.8")).andExpect(status().isForbidden());
        // When X-Forwarded-For is absent, X-Real-IP is checked instead.
        mockMvc.perform(get("/manage/dangerous").header("X-Real-IP", "7.7.7.7")).andExpect(status().isForbidden());
        mockMvc.perform(get("/manage/dangerous").header("X-Forwarded-For", "6.6.6.6")).andExpect(status().isOk());
    }

    @Test
    void foreignRefererIsRefusedWith401() throws Exception {
        // The blacklist is empty, so only the hotlink check can refuse these requests.
        putSettings(true, true, "").andExpect(status().isOk());
        mockMvc.perform(post("/manage/dangerous").header("Referer", "http://other.example/page"))
                .andExpect(status().isUnauthorized());
        assertThat(dangerousRepository.findAll()).extracting(Dangerous::getRemark)
                .containsExactly("防盗链拦截，盗链网站：http://other.example/page");
        // same host on another port, and no referer at all, pass
        mockMvc.perform(get("/manage/dangerous").header("Referer", "http://localhost:9999/x")).andExpect(status().isOk());
        mockMvc.perform(get("/manage/dangerous")).andExpect(status().isOk());
    }

    @Test
    void unparsableRefererAnswers404() throws Exception {
        putSettings(true, true, "").andExpect(status().isOk());
        // A Referer that is not a URL answers 404 rather than 401.
        mockMvc.perform(get("/manage/dangerous").header("Referer", "not a url")).andExpect(status().isNotFound());
        assertThat(dangerousRepository.findAll()).extracting(Dangerous::getRemark).containsExactly("非正常访问，地址异常");
    }

    @Test
    void securityOffLetsEverythingPass() throws Exception {
        // With security off, neither the blacklist nor the hotlink check applies, and nothing is
        // logged.
        putSettings(false, true, "9.9.9.9").andExpect(status().isOk());
        mockMvc.perform(get("/manage/dangerous").header("X-Forwarded-For", "9.9.9.9").header("Referer", "http://other.example/"))
                .andExpect(status().isOk());
        assertThat(dangerousRepository.count()).isZero();
    }
}
