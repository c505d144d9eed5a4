package cn.zenlatec;

import cn.zenlatec.data.SecurityBasic;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class SecurityBasicControllerTest extends WebTestBase {

    @Test
    void getOnEmptyTableAnswersEmptyObject() throws Exception {
        // With no row stored, the GET still answers code 200, and its data has no id or rollList.
        mockMvc.perform(get("/manage/security/basic"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data.id").doesNotExist())
                .andExpect(jsonPath("$.data.rollList").doesNotExist());
    }

    @Test
    void putsUpdateTheOneRowAndReachRedis() throws Exception {
        putSettings(false, true, "1.2.3.4").andExpect(status().isOk());
        mockMvc.perform(get("/manage/security/basic"))
                .andExpect(jsonPath("$.data.security").value(false))
                .andExpect(jsonPath("$.data.hotlink").value(true))
                .andExpect(jsonPath("$.data.rollList").value("1.2.3.4"));
        // The id is captured to prove that the second PUT updates this row rather than inserting
        // another.
        String id = securityBasicRepository.findTopByIdIsNotNull().orElseThrow().getId();

        putSettings(false, false, "5.6.7.8").andExpect(status().isOk());
        mockMvc.perform(get("/manage/security/basic"))
                .andExpect(jsonPath("$.data.id").value(id))
                .andExpect(jsonPath("$.data.hotlink").value(false))
                .andExpect(jsonPath("$.data.rollList").value("5.6.7.8"));
        assertThat(securityBasicRepository.count()).isEqualTo(1);

        // The PUT also writes the row to Redis under SECURITY:BASIC. The cast relies on Java value
        // serialization.
        SecurityBasic cached = (SecurityBasic) redisCacheTemplate.opsForValue().get("SECURITY:BASIC");
        assertThat(cached.getId()).isEqualTo(id);
        assertThat(cached.getRollList()).isEqualTo("5.6.7.8");
    }

    @Test
    void putWithoutRollListAnswers400AndSavesNothing() throws Exception {
        // rollList is @NotNull, so validation rejects the body before anything is saved or cached.
        putSettings(true, true, null).andExpect(status().isBadRequest());
        assertThat(securityBasicRepository.count()).isZero();
        assertThat(redisCacheTemplate.hasKey("SECURITY:BASIC")).isFalse();
    }
}
