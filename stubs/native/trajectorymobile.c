/* Stand-in for the native tunnel core `trajectorymobile`: the uniffi scaffolding functions that
 * uniffi.trajectorymobile calls. While running it holds a TCP listener on 127.0.0.1 at the configured
 * port; it keeps state, last error and a timestamped log, and contacts no other host. */
#include <arpa/inet.h>
#include <ctype.h>
#include <errno.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

typedef struct { uint64_t capacity, len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef struct { char *timestamp, *message; } LogEntry;
typedef struct {
    long references;
    int state, listener;
    unsigned port, resolvers;
    char *last_error;
    LogEntry *log;
    size_t log_count;
} Controller;

enum { STOPPED = 1, RUNNING, FAILED };
enum { ALREADY_RUNNING = 1, INVALID_CONFIGURATION, NOT_RUNNING, RUNTIME_FAILURE };

static const char *status_texts[] = { "", "stopped", "running", "failed" };
static const char *resolvers[] = { "resolver-1.example.net", "resolver-2.example.net", "resolver-3.example.org" };
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* Appends in uniffi's big-endian wire layout to a buffer that grows as needed. */
static void put(RustBuffer *buffer, const void *bytes, size_t count) {
    if (buffer->len + count >= buffer->capacity)
        buffer->data = realloc(buffer->data, buffer->capacity = (buffer->len + count) * 2 + 16);
    memcpy(buffer->data + buffer->len, bytes, count);
    buffer->len += count;
}

static void put_number(RustBuffer *buffer, uint64_t value, int size) {
    while (size--) {
        uint8_t byte = value >> size * 8;
        put(buffer, &byte, 1);
    }
}

static void put_string(RustBuffer *buffer, const char *text) {
    put_number(buffer, strlen(text), 4);
    put(buffer, text, strlen(text));
}

static void put_resolvers(RustBuffer *buffer) {
    put_number(buffer, 3, 4);
    for (int i = 0; i < 3; i++) put_string(buffer, resolvers[i]);
}

static uint64_t get_number(const uint8_t **cursor, int size) {
    uint64_t value = 0;
    while (size--) value = value << 8 | *(*cursor)++;
    return value;
}

static char *get_string(const uint8_t **cursor) {
    uint32_t length = get_number(cursor, 4);
    char *text = strndup((const char *)*cursor, length);
    *cursor += length;
    return text;
}

static void append_log(Controller *controller, const char *message) {
    char timestamp[32];
    time_t now = time(NULL);
    strftime(timestamp, sizeof timestamp, "%Y-%m-%dT%H:%M:%SZ", gmtime(&now));
    controller->log = realloc(controller->log, (controller->log_count + 1) * sizeof *controller->log);
    controller->log[controller->log_count++] = (LogEntry){ strdup(timestamp), strdup(message) };
}

static void clear_log(Controller *controller) {
    for (size_t i = 0; i < controller->log_count; i++) {
        free(controller->log[i].timestamp), free(controller->log[i].message);
    }
    controller->log_count = 0;
}

/* Writes the error buffer (1-based variant, then the message where the variant carries one). */
static void fail(Controller *controller, RustCallStatus *status, int variant, const char *message) {
    RustBuffer error = { 0 };
    put_number(&error, variant, 4);
    if (variant == INVALID_CONFIGURATION || variant == RUNTIME_FAILURE) put_string(&error, message);
    status->code = 1;
    status->error_buf = error;
    free(controller->last_error);
    controller->last_error = strdup(message);
    append_log(controller, message);
}

/* Each method consumes the handle clone that the bindings pass; the last reference frees it. */
static void release(Controller *controller) {
    if (__atomic_sub_fetch(&controller->references, 1, __ATOMIC_ACQ_REL)) return;
    if (controller->listener >= 0) close(controller->listener);
    clear_log(controller);
    free(controller->log);
    free(controller->last_error);
    free(controller);
}

#define CONTROLLER ((Controller *)(uintptr_t)handle)
#define METHOD(name) uniffi_trajectory_mobile_fn_method_trajectorymobilecontroller_##name
#define FUNCTION(name) uniffi_trajectory_mobile_fn_func_##name
#define CHECKSUM(name, value) uint16_t uniffi_trajectory_mobile_checksum_##name(void) { return value; }

uint32_t ffi_trajectory_mobile_uniffi_contract_version(void) { return 30; }
CHECKSUM(constructor_trajectorymobilecontroller_new, 40417)
CHECKSUM(func_default_mobile_config, 18262)
CHECKSUM(func_mobile_core_version, 52708)
CHECKSUM(func_recommended_resolvers, 9231)
CHECKSUM(method_trajectorymobilecontroller_clear_logs, 31075)
CHECKSUM(method_trajectorymobilecontroller_logs, 61490)
CHECKSUM(method_trajectorymobilecontroller_snapshot, 23846)
CHECKSUM(method_trajectorymobilecontroller_start, 47119)
CHECKSUM(method_trajectorymobilecontroller_stop, 5584)

RustBuffer ffi_trajectory_mobile_rustbuffer_alloc(uint64_t size, RustCallStatus *status) {
    return (RustBuffer){ size, size, calloc(1, size ? size : 1) };
}

void ffi_trajectory_mobile_rustbuffer_free(RustBuffer buffer, RustCallStatus *status) { free(buffer.data); }

uint64_t uniffi_trajectory_mobile_fn_constructor_trajectorymobilecontroller_new(RustCallStatus *status) {
    Controller *controller = calloc(1, sizeof *controller);
    controller->references = 1;
    controller->state = STOPPED;
    controller->listener = -1;
    return (uintptr_t)controller;
}

uint64_t uniffi_trajectory_mobile_fn_clone_trajectorymobilecontroller(uint64_t handle, RustCallStatus *status) {
    __atomic_add_fetch(&CONTROLLER->references, 1, __ATOMIC_RELAXED);
    return handle;
}

void uniffi_trajectory_mobile_fn_free_trajectorymobilecontroller(uint64_t handle, RustCallStatus *status) {
    release(CONTROLLER);
}

void METHOD(start)(uint64_t handle, RustBuffer config, RustCallStatus *status) {
    const uint8_t *cursor = config.data;
    char *access_key = get_string(&cursor), *server = get_string(&cursor), *key = access_key, message[256];
    unsigned port = get_number(&cursor, 2);
    cursor += 8; /* keep-alive: the stand-in carries no traffic to keep alive */
    unsigned resolver_count = get_number(&cursor, 4);
    while (isspace((unsigned char)*key)) key++;
    pthread_mutex_lock(&lock);
    if (CONTROLLER->state == RUNNING) {
        fail(CONTROLLER, status, ALREADY_RUNNING, "already running");
    } else if (!*key) {
        fail(CONTROLLER, status, INVALID_CONFIGURATION, "the access key is empty");
    } else {
        struct sockaddr_in address = { .sin_family = AF_INET, .sin_port = htons(port), .sin_addr.s_addr = htonl(INADDR_LOOPBACK) };
        int listener = socket(AF_INET, SOCK_STREAM, 0);
        if (bind(listener, (struct sockaddr *)&address, sizeof address) || listen(listener, 16)) {
            snprintf(message, sizeof message, "cannot listen on 127.0.0.1:%u: %s", port, strerror(errno));
            close(listener);
            CONTROLLER->state = FAILED;
            fail(CONTROLLER, status, RUNTIME_FAILURE, message);
        } else {
            CONTROLLER->state = RUNNING;
            CONTROLLER->listener = listener;
            CONTROLLER->port = port;
            CONTROLLER->resolvers = resolver_count;
            free(CONTROLLER->last_error);
            CONTROLLER->last_error = NULL;
            snprintf(message, sizeof message, "started for %.99s on 127.0.0.1:%u", server, port);
            append_log(CONTROLLER, message);
        }
    }
    pthread_mutex_unlock(&lock);
    free(access_key), free(server), free(config.data);
    release(CONTROLLER);
}

void METHOD(stop)(uint64_t handle, RustCallStatus *status) {
    pthread_mutex_lock(&lock);
    if (CONTROLLER->state != RUNNING) {
        fail(CONTROLLER, status, NOT_RUNNING, "not running");
    } else {
        close(CONTROLLER->listener);
        CONTROLLER->listener = -1;
        CONTROLLER->state = STOPPED;
        append_log(CONTROLLER, "stopped");
    }
    pthread_mutex_unlock(&lock);
    release(CONTROLLER);
}

RustBuffer METHOD(snapshot)(uint64_t handle, RustCallStatus *status) {
    RustBuffer buffer = { 0 };
    char address[32] = "";
    pthread_mutex_lock(&lock);
    int running = CONTROLLER->state == RUNNING;
    if (running) snprintf(address, sizeof address, "127.0.0.1:%u", CONTROLLER->port);
    put_number(&buffer, CONTROLLER->state, 4);
    put_string(&buffer, status_texts[CONTROLLER->state]);
    put_string(&buffer, address);
    put_number(&buffer, running ? CONTROLLER->resolvers : 0, 4);
    put_number(&buffer, CONTROLLER->last_error != NULL, 1);
    if (CONTROLLER->last_error) put_string(&buffer, CONTROLLER->last_error);
    pthread_mutex_unlock(&lock);
    release(CONTROLLER);
    return buffer;
}

RustBuffer METHOD(logs)(uint64_t handle, RustCallStatus *status) {
    RustBuffer buffer = { 0 };
    pthread_mutex_lock(&lock);
    put_number(&buffer, CONTROLLER->log_count, 4);
    for (size_t i = 0; i < CONTROLLER->log_count; i++) {
        put_string(&buffer, CONTROLLER->log[i].timestamp);
        put_string(&buffer, CONTROLLER->log[i].message);
    }
    pthread_mutex_unlock(&lock);
    release(CONTROLLER);
    return buffer;
}

void METHOD(clear_logs)(uint64_t handle, RustCallStatus *status) {
    pthread_mutex_lock(&lock);
    clear_log(CONTROLLER);
    pthread_mutex_unlock(&lock);
    release(CONTROLLER);
}

RustBuffer FUNCTION(default_mobile_config)(RustCallStatus *status) {
    RustBuffer buffer = { 0 };
    put_string(&buffer, "");
    put_string(&buffer, "tunnel.example.net");
    put_number(&buffer, 1080, 2);
    put_number(&buffer, 25, 8);
    put_resolvers(&buffer);
    return buffer;
}

RustBuffer FUNCTION(mobile_core_version)(RustCallStatus *status) {
    RustBuffer buffer = { 0 };
    put(&buffer, "0.1.0-stand-in", 14);
    return buffer;
}

RustBuffer FUNCTION(recommended_resolvers)(RustCallStatus *status) {
    RustBuffer buffer = { 0 };
    put_resolvers(&buffer);
    return buffer;
}
