package cn.zenlatec;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class CurdDangerousControllerTest extends WebTestBase {

    @Test
    void addListReadEditDelete() throws Exception {
        // Two rows are added so that the list count and the later delete can both be checked.
        String id = add("{\"ip\":\"1.1.1.1\",\"remark\":\"a\"}");
        add("{\"ip\":\"2.2.2.2\",\"remark\":\"b\"}");
        mockMvc.perform(get("/manage/dangerous")).andExpect(jsonPath("$.data.length()").value(2));
        mockMvc.perform(get("/manage/dangerous/" + id)).andExpect(jsonPath("$.data.ip").value("1.1.1.1"));

        // Sending the existing id makes this PUT update the row instead of inserting a third one.
        mockMvc.perform(put("/manage/dangerous").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":\"" + id + "\",\"ip\":\"1.1.1.1\",\"remark\":\"edited\"}"))
                .andExpect(status().isOk());
        mockMvc.perform(get("/manage/dangerous/" + id)).andExpect(jsonPath("$.data.remark").value("edited"));

        mockMvc.perform(delete("/manage/dangerous/" + id)).andExpect(status().isOk());
        mockMvc.perform(get("/manage/dangerous"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].ip").value("2.2.2.2"));
    }

    /**
     * This posts the JSON and returns the generated id from data.id inside the R wrapper.
     */
    private String add(String json) throws Exception {
        String body = mockMvc.perform(post("/manage/dangerous").contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString();
        JsonNode node = objectMapper.readTree(body);
        return node.path("data").path("id").asText();
    }
}
